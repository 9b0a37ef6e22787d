/*
 * Registers a user with the username and password from params and the given options, and suspends
 * until one of the two callbacks resumes the continuation; an AuthException is returned as Failure
 * rather than thrown.
 */
package app.auth2

import app.result.ApiResult
import app.result.Failure
import app.model.SignUpParams
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.options.AuthSignUpOptions
import kotlin.coroutines.suspendCoroutine

suspend fun AuthCoroutineHolder.signUpSuspend(params: SignUpParams, options: AuthSignUpOptions): ApiResult<*> = try {
    suspendCoroutine { cont ->
        auth.signUp(params.username, params.password, options, AuthResultConsumer(16, cont), AuthResultConsumer(17, cont))
    }
} catch (e: AuthException) {
    Failure(e)
}
