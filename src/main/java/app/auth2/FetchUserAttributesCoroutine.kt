/*
 * Fetches the current user's attribute list as a suspend call; the list from the success callback
 * is passed through inside Success, and errors come back as Failure.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun fetchUserAttributes(holder: AuthCoroutineHolder): ApiResult<List<AuthUserAttribute>> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.fetchUserAttributes({ cont.resume(Success(it)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
