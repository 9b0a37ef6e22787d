/*
 * Starts a password reset for a username as a suspend call, returning the AuthResetPasswordResult
 * in Success; confirmResetPassword then completes it with the new password and the code.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthResetPasswordResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun resetPassword(holder: AuthCoroutineHolder, username: String): ApiResult<AuthResetPasswordResult> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.resetPassword(username, { cont.resume(Success(it)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
