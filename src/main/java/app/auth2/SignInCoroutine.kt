/*
 * Signs in with a username and password by suspending until the plugin's success or error callback
 * fires, then returns Success with the AuthSignInResult or Failure with the exception.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignInResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun signIn(holder: AuthCoroutineHolder, username: String, password: String): ApiResult<AuthSignInResult> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.signIn(username, password, { cont.resume(Success(it)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
