/*
 * Writes a new phone number to the user's attributes and suspends until a callback resumes the
 * continuation; an AuthException is returned as Failure.
 */
package app.auth2

import app.result.ApiResult
import app.result.Failure
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import kotlin.coroutines.suspendCoroutine

suspend fun AuthCoroutineHolder.updatePhoneSuspend(phoneNumber: String): ApiResult<*> = try {
    // The same number goes into one update call twice, under the standard phone key and under
    // custom:validated_number, so both attributes are set by one request.
    suspendCoroutine { cont ->
        auth.updateUserAttributes(listOf(
            AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), phoneNumber),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:validated_number"), phoneNumber)
        ), AuthResultConsumer(18, cont), AuthResultConsumer(19, cont))
    }
} catch (e: AuthException) {
    Failure(e)
}
