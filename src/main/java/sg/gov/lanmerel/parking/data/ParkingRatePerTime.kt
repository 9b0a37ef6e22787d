package sg.gov.lanmerel.parking.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import lorrirex.SwitchParcelCreator

@JsonClass(generateAdapter = true)
data class ParkingRatePerTime(
        val chargeId: String,
        @Json(name = "startTime") val startTimeInMs: String,
        @Json(name = "endTime") val endTimeInMs: String,
        val rate: String,
        val unitsInMin: String,
        val maxCharge: String? = null
): Parcelable {

    override fun describeContents() = 0

    /**
     * Field order must match the reading creator exactly; nullable maxCharge is written last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(chargeId)
        writeString(startTimeInMs)
        writeString(endTimeInMs)
        writeString(rate)
        writeString(unitsInMin)
        writeString(maxCharge)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingRatePerTime> = SwitchParcelCreator(13)
    }
}
