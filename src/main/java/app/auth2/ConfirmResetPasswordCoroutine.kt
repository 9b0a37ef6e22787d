package app.auth2

import com.amplifyframework.auth.AuthException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.ApiResult
import result.Failure
import result.Success

suspend fun confirmResetPassword(holder: AuthCoroutineHolder, username: String, newPassword: String): ApiResult<Unit?> {
  return try {
    // Turns the callback API into one suspending call that returns Success or Failure and does not
    // throw AuthException.
    suspendCoroutine { cont ->
      holder.auth.confirmResetPassword(username, newPassword, { cont.resume(Success(Unit)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
