/*
 * Holds one day's list of parking charge periods, decoded by Moshi and passed between Android
 * components as a Parcelable.
 */
package sg.gov.lanmerel.parking.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import lorrirex.SwitchParcelCreator

@JsonClass(generateAdapter = true)
data class ParkingRate(
        @JvmField val day: Int,
        @JvmField val parkingRates: List<ParkingRatePerTime>,
        @JvmField val maxDayCharge: String? = null
): Parcelable {

    override fun describeContents() = 0

    /**
     * The entry count is written before the entries so that a reader knows how many nested rates
     * follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(day)
        writeInt(parkingRates.size)
        parkingRates.forEach { it.writeToParcel(this, flags) }
        writeString(maxDayCharge)
    }

    companion object {
        /**
         * SwitchParcelCreator must read the fields in the same order that writeToParcel writes
         * them.
         */
        @JvmField
        val CREATOR = SwitchParcelCreator(12) as Parcelable.Creator<ParkingRate>
    }
}
