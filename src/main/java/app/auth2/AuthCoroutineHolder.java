/*
 * Bundles a coroutine dispatcher with Amplify's Auth category for an AuthGateway, fixing both when
 * the object is built.
 */
package app.auth2;

import com.amplifyframework.auth.AuthCategory;
import com.amplifyframework.core.Amplify;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AuthCoroutineHolder implements AuthGateway {

    public final CoroutineDispatcher dispatcher;

    public final AuthCategory auth;

    public AuthCoroutineHolder() {
        // The IO dispatcher is Kotlin's thread pool for blocking work; neither field is reassigned
        // after construction.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();

        this.dispatcher = dispatcher;
        this.auth = Amplify.Auth;
    }
}
