/*
 * Changes the password from oldPassword to newPassword as a suspend call, returning Success(Unit)
 * on success and Failure on a reported or thrown AuthException.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun updatePassword(holder: AuthCoroutineHolder, oldPassword: String, newPassword: String): ApiResult<Unit?> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.updatePassword(oldPassword, newPassword, { cont.resume(Success(Unit)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
