/*
 * Turns the callback-based password-reset confirmation into a suspend call that resumes once, with
 * Success(Unit) or with Failure holding the reported exception.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun confirmResetPassword(holder: AuthCoroutineHolder, newPassword: String, confirmationCode: String): ApiResult<Unit?> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.confirmResetPassword(newPassword, confirmationCode, { cont.resume(Success(Unit)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    // An AuthException thrown by the call itself, rather than passed to a callback, also ends as
    // Failure.
    Failure(exception)
  }
}
