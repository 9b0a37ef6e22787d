/*
 * Asks the auth plugin to send the sign-up code again for a username, suspending until one
 * callback fires and wrapping its result or exception as Success or Failure.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignUpResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun resendSignUpCode(holder: AuthCoroutineHolder, username: String): ApiResult<AuthSignUpResult> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.resendSignUpCode(username, { cont.resume(Success(it)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
