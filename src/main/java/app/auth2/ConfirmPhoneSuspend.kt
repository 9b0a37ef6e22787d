/*
 * Confirms the phone-number attribute with a code by turning the callback-based auth call into a
 * suspend function, and returns an AuthException as a Failure result.
 */
package app.auth2

import app.result.ApiResult
import app.result.Failure
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttributeKey
import kotlin.coroutines.suspendCoroutine

/**
 * Both callbacks get the same continuation, so whichever one the auth call invokes resumes this
 * function.
 */
suspend fun AuthCoroutineHolder.confirmPhoneSuspend(confirmationCode: String): ApiResult<*> = try {
    suspendCoroutine { cont ->
        auth.confirmUserAttribute(
            AuthUserAttributeKey.phoneNumber(),
            confirmationCode, ContinuationResumer(4, cont), AuthResultConsumer(20, cont))
    }
} catch (e: AuthException) {
    Failure(e)
}
