/*
 * Holds one charge period inside a ParkingRate, decoded from JSON by Moshi and parcelled without a
 * header of its own. Every value, including the times, stays a string as the JSON gives it.
 */
package sg.gov.lanmerel.parking.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import lorrirex.SwitchParcelCreator

/**
 * The JSON keys "startTime" and "endTime" fill startTimeInMs and endTimeInMs.
 */
@JsonClass(generateAdapter = true)
data class ParkingRatePerTime(
        @JvmField val chargeId: String,
        @JvmField @Json(name = "startTime") val startTimeInMs: String,
        @JvmField @Json(name = "endTime") val endTimeInMs: String,
        @JvmField val rate: String,
        @JvmField val unitsInMin: String,
        @JvmField val maxCharge: String? = null
): Parcelable {

    override fun describeContents() = 0

    /**
     * ParkingRate calls this to write entries inline into its own parcel, six strings in
     * declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(chargeId)
        writeString(startTimeInMs)
        writeString(endTimeInMs)
        writeString(rate)
        writeString(unitsInMin)
        // maxCharge may be null, and writeString accepts null.
        writeString(maxCharge)
    }

    companion object {
        @JvmField
        val CREATOR = SwitchParcelCreator(13) as Parcelable.Creator<ParkingRatePerTime>
    }
}
