/*
 * Moshi-decoded error body whose errorId is null when the JSON omits it.
 */
package sg.gov.lanmerel.parking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HdbError(
        @JvmField val errorId : String? = null ){
}
