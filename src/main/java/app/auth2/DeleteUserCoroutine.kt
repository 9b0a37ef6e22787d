/*
 * Deletes the user through the auth plugin as a suspend call, resuming with Success(Unit) or a
 * Failure holding the reported or thrown AuthException.
 */
package app.auth2

import com.amplifyframework.auth.AuthException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.ApiResult
import app.result.Failure
import app.result.ApiSuccess as Success

suspend fun deleteUser(holder: AuthCoroutineHolder): ApiResult<Unit?> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.deleteUser({ cont.resume(Success(Unit)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
