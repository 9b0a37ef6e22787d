/*
 * Implements AuthApi over the auth helper functions. Each method switches to client.dispatcher,
 * runs one suspend helper against the client and converts its ApiResult into a narrower ApiResult.
 * Successes become Unit or a small enum read from the returned sign-up or sign-in step. Failures
 * are cast to AuthException and converted with toFailure, except where a specific service cause is
 * checked first and turned into a ServerException failure or into success. Token and phone lookups
 * can also throw ConnectionError instead of returning a Failure.
 */
package app.auth

import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.auth.model.RegisterResult
import app.auth.model.SignInResult
import app.model.SignUpParams
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.auth2.confirmPhoneSuspend
import app.auth2.confirmResetPassword
import app.auth2.confirmSignUp
import app.auth2.deleteUser
import app.auth2.fetchUserAttributes
import app.auth2.resendSignUpCode
import app.auth2.resetPassword
import app.auth2.signIn
import app.auth2.signOutSuspend
import app.auth2.signUpSuspend
import app.auth2.updatePassword
import app.auth2.updatePhoneNumber
import app.auth2.updatePhoneSuspend
import app.error.ApiException
import app.error.ConnectionError
import app.error.ServerException
import app.util.toFailure

/**
 * Holds two dispatchers: the constructor's dispatcher is used only by getAccessToken, while every
 * other call runs on client.dispatcher. The config field is read by getUsername.
 */
class CognitoAuthRepository(
    private val dispatcher: CoroutineDispatcher, @JvmField val config: AuthClientHolder,
    private val client: AuthCoroutineHolder
    ) :
    AuthApi {


    /**
     * Delegates to the updatePassword helper, passing username and then oldPassword, and discards
     * the helper's success value.
     */
    override suspend fun confirmForgotPassword(username: String, oldPassword: String): ApiResult<Unit> {
      val executed =  withContext(client.dispatcher) {  updatePassword(client, username,
          oldPassword)}
        return when (executed) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> (executed.error as AuthException).toFailure
        }
    }

    /**
     * Any successful sign-out value is reduced to Unit; a failure uses the same AuthException
     * mapping as the other methods.
     */
    override suspend fun signOut(): ApiResult<Unit>{
        val executed =  withContext(client.dispatcher) { client.signOutSuspend() }
        return when (executed) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> (executed.error as AuthException).toFailure
        }
    }
    /**
     * A null access token throws ConnectionError; otherwise the token is prefixed, so "abc"
     * becomes "Bearer abc". The prefixed string always contains "Bearer ", so the isNotEmpty check
     * only ever rejects the null case.
     */
    override suspend fun getBearerToken():String{
        val token: String? = getAccessToken()
        return token?.let { "Bearer $it" }.takeIf { it?.isNotEmpty() ?: false } ?: throw ConnectionError()
    }
    override suspend fun getPhoneNumber(): ApiResult<String?>{
        // The try wraps the fetch and the casts. Any exception they throw is replaced by
        // ConnectionError, while an ordinary Failure result is still returned normally.
        try {
            val executed = withContext(client.dispatcher) {
                fetchUserAttributes(client)
            }
            return when (executed) {
                is ApiSuccess -> {
                    val attributes = executed.value as Iterable<AuthUserAttribute>
                    var phoneNumber: String? = null
                    // Every attribute is scanned without stopping at a match, so the last
                    // phone_number entry wins. With no such attribute the result is
                    // ApiSuccess(null).
                    for (att in attributes) {
                        if (att.key.keyString == "phone_number") {
                            phoneNumber = att.value
                        }
                    }
                    ApiSuccess(phoneNumber)
                }
                is Failure -> (executed.error as AuthException).toFailure
            }
        } catch (e: Exception) {
            throw ConnectionError()
        }
    }

    override suspend fun signUp(params: SignUpParams): ApiResult<RegisterResult> {
        // Only the name attribute is set through the options; the rest of params is passed to
        // signUpSuspend directly.
        val options = AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.name(),
           params.name).build()
        val executed = withContext(client.dispatcher) { client.signUpSuspend(params, options) }
        return when (executed) {
            is ApiSuccess -> {
                val signUpStep = (executed.value as AuthSignUpResult).nextStep.signUpStep
                // This when has no else, so it must cover every AuthSignUpStep value: a pending
                // confirmation maps to TO_CONFIRM and a finished sign-up maps to CONFIRMED.
                val result: RegisterResult = when (signUpStep) {
                    AuthSignUpStep.CONFIRM_SIGN_UP_STEP -> RegisterResult.TO_CONFIRM
                    AuthSignUpStep.DONE -> RegisterResult.CONFIRMED
                }
                ApiSuccess(result)
            }
            is Failure -> {
                val error = executed.error as AuthException
                // A UsernameExistsException cause becomes a ServerException failure; every other
                // cause goes through toFailure.
                if (error.cause is UsernameExistsException) {
                    Failure(ServerException())
                } else error.toFailure
            }
        }
    }

    override suspend fun confirmSignUp(username: String): ApiResult<RegisterResult> {
        // Calls the resendSignUpCode helper and maps the returned AuthSignUpResult step exactly as
        // signUp does.
        val executed = withContext(client.dispatcher) { resendSignUpCode(client, username) }
        return when (executed) {
            is ApiSuccess -> {
                val signUpStep = (executed.value as AuthSignUpResult).nextStep.signUpStep
                val result: RegisterResult = when (signUpStep) {
                    AuthSignUpStep.CONFIRM_SIGN_UP_STEP -> RegisterResult.TO_CONFIRM
                    AuthSignUpStep.DONE -> RegisterResult.CONFIRMED
                }
                ApiSuccess(result)
            }
            is Failure -> (executed.error as AuthException).toFailure
        }
    }

    override suspend fun addAlias(username: String, phoneNumber: String): ApiResult<Unit>{
        return when (val executed = withContext(client.dispatcher) {
            // The helper takes the phone number before the username.
            updatePhoneNumber(client, phoneNumber, username)
        }) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> {
                val error = executed.error as AuthException
                // An AliasExistsException cause becomes a ServerException failure, in the same way
                // as the duplicate-username case in signUp.
                if (error.cause is AliasExistsException) {
                    Failure(ServerException())
                } else error.toFailure
            }
        }
    }

    override suspend fun resendSignUpCode(username: String): ApiResult<Unit>{
        // Calls the resetPassword helper with only the username; its returned value is not
        // inspected.
        val executed = withContext(client.dispatcher) { resetPassword(client, username) }
        return when (executed) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> (executed.error as AuthException).toFailure
        }
    }
    override suspend fun resetPassword(newPassword: String, code: String): ApiResult<Unit>{
        // Passes newPassword and then code to confirmResetPassword.
        val executed = withContext(client.dispatcher) { confirmResetPassword(client,
            newPassword, code) }
        return when (executed) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> (executed.error as AuthException).toFailure
        }
    }
    override suspend fun signIn(username: String, password: String): ApiResult<SignInResult>{

        val executed = withContext(client.dispatcher) { signIn(client, username, password) }
        return when (executed) {
            is ApiSuccess -> {
                val signInStep = (executed.value as AuthSignInResult).nextStep.signInStep
                // Only CONFIRM_SIGN_UP and DONE are recognised. Any other next step yields an
                // ApiException failure with both arguments null.
                when (signInStep) {
                    AuthSignInStep.CONFIRM_SIGN_UP -> ApiSuccess(SignInResult.CONFIRM_SIGN_UP)
                    AuthSignInStep.DONE -> ApiSuccess(SignInResult.SIGNED_IN)
                    else -> Failure(ApiException(null, null))
                }
            }
            is Failure -> {
                val error = executed.error as AuthException
                // An unconfirmed user does not produce an error here. The failure becomes the same
                // CONFIRM_SIGN_UP success that the matching sign-in step gives.
                if (error.cause is UserNotConfirmedException) {
                    ApiSuccess(SignInResult.CONFIRM_SIGN_UP)
                } else error.toFailure
            }
        }
    }

    override suspend fun deleteUser(): ApiResult<Unit>{
        val executed = withContext(client.dispatcher) { deleteUser(client) }
        return when (executed) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> (executed.error as AuthException).toFailure
        }
    }
    override suspend fun verifyUserAttribute(phoneNumber: String): ApiResult<Unit>{
        val executed = withContext(client.dispatcher) { client.updatePhoneSuspend(phoneNumber) }
        return when (executed) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> {
                val error = executed.error as AuthException
                // A UserLambdaValidationException cause counts as success, so the phone update is
                // reported as done even when that service error comes back.
                if (error.cause is UserLambdaValidationException) {
                    ApiSuccess(Unit)
                } else error.toFailure
            }
        }
    }
    override suspend fun sendVerificationCode(code: String): ApiResult<Unit>{
        // Submits the code through confirmPhoneSuspend and reduces a success to Unit.
        val executed = withContext(client.dispatcher) { client.confirmPhoneSuspend(code) }
        return when (executed) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> (executed.error as AuthException).toFailure
        }
    }
    override suspend fun verifySignUpStep(username: String, code: String): ApiResult<RegisterResult>{
        val executed = withContext(client.dispatcher) { confirmSignUp(client, username,
            code) }
        return when (executed) {
            is ApiSuccess -> {
                val signUpStep = (executed.value as AuthSignUpResult).nextStep.signUpStep
                // A step that is still awaiting confirmation after the code is sent becomes a
                // failure, unlike in signUp and confirmSignUp, where it maps to TO_CONFIRM. Only
                // DONE succeeds.
                when (signUpStep) {
                    AuthSignUpStep.CONFIRM_SIGN_UP_STEP -> Failure(ApiException(null, null))
                    AuthSignUpStep.DONE -> ApiSuccess(RegisterResult.CONFIRMED)
                }
            }
            is Failure -> (executed.error as AuthException).toFailure
        }
    }
    /**
     * Runs on the constructor's dispatcher rather than client.dispatcher and hands this repository
     * to AccessTokenCoroutine, returning its result unchanged. getBearerToken treats a null result
     * as having no token.
     */
    suspend fun getAccessToken(): String? {
        @Suppress("UNCHECKED_CAST")
        return withContext(dispatcher, AccessTokenCoroutine(this, null) as suspend CoroutineScope.() -> String?)
    }

    /** The signed-in user's name in the user pool. */
    fun getUsername(): String = config.client.username
}
