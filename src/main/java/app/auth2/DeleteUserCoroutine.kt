package app.auth2

import com.amplifyframework.auth.AuthException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.ApiResult
import result.Failure
import result.Success

/**
 * Each callback must fire at most once, because resuming the continuation twice throws.
 */
suspend fun deleteUser(holder: AuthCoroutineHolder): ApiResult<Unit?> {
  return try {
    suspendCoroutine { cont ->
      holder.auth.deleteUser({ cont.resume(Success(Unit)) }, { cont.resume(Failure(it)) })
    }
  } catch (exception: AuthException) {
    Failure(exception)
  }
}
