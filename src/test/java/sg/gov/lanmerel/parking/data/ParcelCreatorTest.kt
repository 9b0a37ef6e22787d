/*
 * Puts a ParkingStatus with nested rates, and a VehicleType, into a Bundle. Flattens that Bundle
 * into a Parcel, reads it back, and checks that both values equal what went in.
 */
package sg.gov.lanmerel.parking.data

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Parcelables come back through lorrirex.SwitchParcelCreator, as fragment arguments carry them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParcelCreatorTest {
    @Test
    fun parkingStatusWithRatesSurvivesFragmentArguments() {
        // One rate has an empty list, and the nulls sit in different fields, so empty and absent
        // values also make the round trip.
        val status = ParkingStatus("SBA1234A", "1700000000", Location(null, "Singapore", "123456", "Blk 1", "CP1"), "10",
            listOf(ParkingRate(1, listOf(ParkingRatePerTime("C1", "0", "3600000", "0.60", "30", null),
                ParkingRatePerTime("C2", "3600000", "7200000", "1.20", "30", "12.00")), "20.00"),
                ParkingRate(7, emptyList())),
            null)
        val arguments = Bundle().apply {
            putParcelable("PARKING_RATES", status)
            putParcelable("VEHICLE_TYPE", VehicleType.TRUCK)
        }

        val parcel = Parcel.obtain()
        parcel.writeBundle(arguments)
        // Rewinds the parcel; without this, readBundle would start reading where writing ended.
        parcel.setDataPosition(0)
        // The Bundle gets this class loader to find the app's Parcelable classes when it unparcels
        // them.
        val restored = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        @Suppress("DEPRECATION")
        assertEquals(status, restored.getParcelable<ParkingStatus>("PARKING_RATES"))
        @Suppress("DEPRECATION")
        assertEquals(VehicleType.TRUCK, restored.getParcelable<VehicleType>("VEHICLE_TYPE"))
    }
}
