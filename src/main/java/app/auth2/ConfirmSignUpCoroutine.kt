/*
 * Wraps sign-up confirmation for a username and code as a suspend call, resuming with Success
 * holding the AuthSignUpResult or Failure holding the callback's exception.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignUpResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun confirmSignUp(holder: AuthCoroutineHolder, username: String, confirmationCode: String): ApiResult<AuthSignUpResult> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.confirmSignUp(username, confirmationCode, { cont.resume(Success(it)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    // A thrown AuthException also becomes Failure rather than escaping.
    Failure(exception)
  }
}
