/*
 * Drives the Cognito auth repository through Amplify against a stub server. Each test signs up its
 * own number and reads the confirmation or reset code from the stub's outbox. It then checks the
 * ApiResult of each repository call. A stub server is started before every test and stopped after
 * it, while Amplify is configured only once per process. The signUp helper runs the whole
 * register, unconfirmed sign-in and confirm sequence, so every test starts from a confirmed
 * account.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import app.auth.model.RegisterResult
import app.auth.model.SignInResult
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.error.ApiException
import app.error.ServerException
import app.model.SignUpParams
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.Dispatchers
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubclient.StubClient
import stubserver.StubServer

/** Sign-up, sign-in, sign-out, account deletion and password reset through the repository, against the stub user pool. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CognitoAuthRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: CognitoAuthRepository

    @Before
    fun setUp() {
        server = StubServer.start(0, null)
        // Amplify is configured once per test sandbox, by whichever test class comes first.
        if (Amplify.Auth.plugins.isEmpty()) {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(ApplicationProvider.getApplicationContext())
        }
        repository = CognitoAuthRepository(Dispatchers.IO, AuthClientHolder(), AuthCoroutineHolder())
    }

    @After
    fun tearDown() = server.stop()

    /** The newest code of that kind sent to the user. */
    private fun code(user: String, kind: String): String {
        // The numbers begin with a plus, which a query string reads as a space, so the user is
        // URL-encoded: +6581110001 goes out as %2B6581110001.
        val outbox = StubClient.call("outbox?to=" + URLEncoder.encode(user, "UTF-8"), null, null) as JSONArray
        val codes = (0 until outbox.length()).map { outbox.get(it) as JSONObject }.filter { it.getString("kind") == kind }
        // Only codes of the asked kind are kept and the last of them is taken, so a resent code
        // wins over an older one; with no code of that kind, last() throws NoSuchElementException.
        return codes.last().getString("code")
    }

    /**
     * Casts straight to Failure and ApiException, so a success or another error type fails the
     * test with a ClassCastException; the errorId is null if the exception carries no error body.
     */
    private fun errorId(result: ApiResult<*>) = ((result as Failure).error as ApiException).error?.errorId

    private fun signUp(user: String, password: String) = runBlocking {
        assertEquals(ApiSuccess(RegisterResult.TO_CONFIRM), repository.signUp(SignUpParams("Tan", user, password)))
        // Not confirmed yet: sign-in sends the user to confirmation.
        assertEquals(ApiSuccess(SignInResult.CONFIRM_SIGN_UP), repository.signIn(user, password))
        // The code can only be read after signUp has sent it to the outbox.
        val code = code(user, "CONFIRM_SIGN_UP")
        assertEquals(ApiSuccess(RegisterResult.CONFIRMED), repository.verifySignUpStep(user, code))
    }

    @Test
    fun signUpWithTheCodeThenSignIn() = runBlocking {
        signUp("+6581110001", "Secret-pass-1")
        // The same name again is the "user already exists" error.
        assertTrue((repository.signUp(SignUpParams("Lim", "+6581110001", "Other-pass-2")) as Failure).error is ServerException)
        assertEquals(ApiSuccess(SignInResult.SIGNED_IN), repository.signIn("+6581110001", "Secret-pass-1"))
        assertEquals("+6581110001", repository.getUsername())
        assertTrue(repository.getBearerToken().startsWith("Bearer "))
    }

    @Test
    fun wrongPasswordAndUnknownUserFail() = runBlocking {
        signUp("+6581110002", "Secret-pass-1")
        // AuthActivity matches these texts to their dialogs.
        assertEquals("Failed since user is not authorized.", errorId(repository.signIn("+6581110002", "wrong-pass")))
        assertEquals("User not found in the system.", errorId(repository.signIn("+6589999999", "Secret-pass-1")))
    }

    @Test
    fun signOutKeepsTheAccountDeleteUserRemovesIt() = runBlocking {
        signUp("+6581110003", "Secret-pass-1")
        repository.signIn("+6581110003", "Secret-pass-1")
        assertEquals(ApiSuccess(Unit), repository.signOut())
        // After signOut no access token is held, yet the account survives: the next sign-in with
        // the same password succeeds.
        assertEquals(null, repository.getAccessToken())
        assertEquals(ApiSuccess(SignInResult.SIGNED_IN), repository.signIn("+6581110003", "Secret-pass-1"))
        assertEquals(ApiSuccess(Unit), repository.deleteUser())
        // Once deleteUser succeeds the number is unknown to the pool and gives the same not-found
        // text as a number that never signed up.
        assertEquals("User not found in the system.", errorId(repository.signIn("+6581110003", "Secret-pass-1")))
    }

    @Test
    fun forgotPasswordCodeThenNewPassword() = runBlocking {
        signUp("+6581110004", "Secret-pass-1")
        // resendSignUpCode is what the forgot-password screen calls to send the reset code.
        assertEquals(ApiSuccess(Unit), repository.resendSignUpCode("+6581110004"))
        val code = code("+6581110004", "RESET_PASSWORD")
        assertEquals(ApiSuccess(Unit), repository.resetPassword("New-password-2", code))
        // The reset replaces the old password, so signing in with it now fails.
        assertTrue(repository.signIn("+6581110004", "Secret-pass-1") is Failure)
        assertEquals(ApiSuccess(SignInResult.SIGNED_IN), repository.signIn("+6581110004", "New-password-2"))
    }
}
