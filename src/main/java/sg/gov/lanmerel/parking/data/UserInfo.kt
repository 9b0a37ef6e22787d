package sg.gov.lanmerel.parking.data

import com.squareup.moshi.JsonClass

/**
 * Only notificationsCount may be absent from JSON; others are required.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val guid: String,
    val stripeCustomerId: String,
    val paymentExpired: Boolean,
    val notificationsCount: Int? = null
)
