/*
 * Updates two user attributes in one request as a suspend call and returns the plugin's
 * per-attribute result map in Success, or Failure on error.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun updatePhoneNumber(holder: AuthCoroutineHolder, phoneNumber: String, validatedNumber: String): ApiResult<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> {
  return try {
    // The standard phone number and the "custom:validated_number" attribute go in a single
    // updateUserAttributes call, so one result map keyed by attribute comes back for both.
    suspendCoroutine { cont ->
      holder.auth.updateUserAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), phoneNumber), AuthUserAttribute(AuthUserAttributeKey.custom("custom:validated_number"), validatedNumber)), { cont.resume(Success(it)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
