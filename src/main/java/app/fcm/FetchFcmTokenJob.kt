/*
 * Turns the callback-based token request into a suspending call that yields the token, or null
 * when the task fails or an IOException is thrown.
 */
package app.fcm

import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FetchFcmTokenJob(private val tokenHolder: MessagingModule) {

    /**
     * Read through tokenHolder on every access, not cached.
     */
    private val messaging: FirebaseMessaging
        get() = tokenHolder.messaging

    suspend operator fun invoke(): String? {
        return try {
            suspendCoroutine { continuation ->
                messaging.getToken().addOnCompleteListener { task -> continuation.resume(if (task.isSuccessful) task.result else null) }
            }
        } catch (exception: IOException) {
            null
        }
    }
}
