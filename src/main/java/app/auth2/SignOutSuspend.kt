/*
 * Signs out through the callback-based auth API and suspends until a callback resumes the shared
 * continuation; an AuthException comes back as Failure.
 */
package app.auth2

import app.result.ApiResult
import app.result.Failure
import com.amplifyframework.auth.AuthException
import kotlin.coroutines.suspendCoroutine

suspend fun AuthCoroutineHolder.signOutSuspend(): ApiResult<*> = try {
    suspendCoroutine { cont ->
        auth.signOut(ContinuationResumer(3, cont), AuthResultConsumer(15, cont))
    }
} catch (e: AuthException) {
    Failure(e)
}
