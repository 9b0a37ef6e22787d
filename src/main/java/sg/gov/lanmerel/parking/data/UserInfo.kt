/*
 * Moshi-decoded user record in which guid, stripeCustomerId and paymentExpired must be present,
 * while notificationsCount defaults to null.
 */
package sg.gov.lanmerel.parking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @JvmField val guid: String,
    @JvmField val stripeCustomerId: String,
    @JvmField val paymentExpired: Boolean,
    @JvmField val notificationsCount: Int? = null
)
