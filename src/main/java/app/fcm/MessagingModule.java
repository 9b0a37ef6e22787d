/*
 * Holds the Firebase messaging instance for the default Firebase app, resolved once in the
 * constructor, and the IO coroutine dispatcher for background work.
 */
package app.fcm;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MessagingModule implements PushMessaging
{
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public final FirebaseMessaging messaging;

    public MessagingModule() {
        FirebaseMessaging firebaseMessaging;
        // The lookup runs while holding the FirebaseMessaging class lock, so modules built on
        // different threads resolve the instance one after the other.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        this.messaging = firebaseMessaging;
    }
}
