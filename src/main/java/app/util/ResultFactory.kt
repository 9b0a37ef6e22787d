package app.util

import app.error.ApiException
import app.error.AppException
import app.error.SessionExpiredError
import app.result.Failure
import com.amplifyframework.auth.AuthException
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import sg.gov.lanmerel.parking.data.HdbError

/** Turns an error from a backend or sign-in call into the AppException that the screens handle. */
object ResultFactory {
    private val hdbErrorAdapter = Moshi.Builder().build().adapter(HdbError::class.java)

    @JvmStatic
    fun toError(e: Exception): AppException = when (e) {
        // ConnectionError and the other app errors pass through unchanged.
        is AppException -> e
        // A token the backend no longer takes: the session has expired.
        is HttpException if e.code() == 401 -> SessionExpiredError()
        // The backend's error body {"errorId": ...}; errorCode is the HTTP status.
        is HttpException -> ApiException(e, try {
            e.response()?.errorBody()?.string()?.let { hdbErrorAdapter.fromJson(it) }
        } catch (_: Exception) {
            null
        })
        // Sign-in errors carry Amplify's message as the errorId, which the auth screens match
        // ("User not found in the system.", "Failed since user is not authorized.").
        else -> ApiException(e, HdbError(e.message))
    }
}

val AuthException.toFailure: Failure get() = Failure(ResultFactory.toError(this))
