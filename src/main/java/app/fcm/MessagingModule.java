package app.fcm;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlinx.coroutines.m0_2;
import kotlinx.coroutines.y_2;

/**
 * Holds the messaging instance of the default FirebaseApp and a coroutine dispatcher.
 */
public final class MessagingModule implements PushMessaging
{
    public final y_2 dispatcher = m0_2.b;
    public final FirebaseMessaging messaging;

    public MessagingModule() {
        // reads FirebaseMessaging's static state before requesting the instance
        Object sharedState = FirebaseMessaging.k;
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            // FirebaseApp.getInstance() throws if the default app is not initialized yet.
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        this.messaging = firebaseMessaging;
    }
}
