/*
 * Declares the suspend sign-in calls: sign-up and its code steps, sign-in and sign-out, password
 * reset, phone-number verification and user deletion. All but getBearerToken return an ApiResult,
 * so callers check success or failure as a value. Sign-up steps report a RegisterResult, and
 * signIn a SignInResult that can still ask for the sign-up to be confirmed.
 */
package app.auth

import app.auth.model.RegisterResult
import app.auth.model.SignInResult
import app.model.SignUpParams
import app.result.ApiResult

/** The sign-in operations that the repositories and tasks call (CognitoAuthRepository). */
interface AuthApi {
    suspend fun confirmForgotPassword(username: String, oldPassword: String): ApiResult<Unit>

    suspend fun signOut(): ApiResult<Unit>

    suspend fun getBearerToken(): String

    suspend fun getPhoneNumber(): ApiResult<String?>

    suspend fun signUp(params: SignUpParams): ApiResult<RegisterResult>

    suspend fun confirmSignUp(username: String): ApiResult<RegisterResult>

    suspend fun addAlias(username: String, phoneNumber: String): ApiResult<Unit>

    suspend fun resendSignUpCode(username: String): ApiResult<Unit>

    suspend fun resetPassword(newPassword: String, code: String): ApiResult<Unit>

    suspend fun signIn(username: String, password: String): ApiResult<SignInResult>

    suspend fun deleteUser(): ApiResult<Unit>

    suspend fun verifyUserAttribute(phoneNumber: String): ApiResult<Unit>

    suspend fun sendVerificationCode(code: String): ApiResult<Unit>

    suspend fun verifySignUpStep(username: String, code: String): ApiResult<RegisterResult>
}
