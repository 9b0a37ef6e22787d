package app.auth2

import app.model.ApiResult
import app.model.Failure
import com.amplifyframework.auth.AuthException
import kotlin.coroutines.suspendCoroutine

/**
 * Any AuthException reaching this point becomes a Failure result instead of being thrown.
 */
suspend fun AuthCoroutineHolder.signOutSuspend(): ApiResult = try {
    suspendCoroutine { cont ->
        auth.signOut(ErrorCallback(3, cont), ResultCallback(15, cont))
    }
} catch (e: AuthException) {
    Failure(e)
}
