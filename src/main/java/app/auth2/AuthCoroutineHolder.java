package app.auth2;

import com.amplifyframework.auth.AuthCategory;
import com.amplifyframework.core.Amplify;

import kotlinx.coroutines.m0_2;
import kotlinx.coroutines.y_2;

public final class AuthCoroutineHolder implements AuthGateway {

    public final y_2 dispatcher;

    public final AuthCategory auth;

    public AuthCoroutineHolder() {
        // Both values are read once, here; later reassignment of either static is not seen by this
        // holder.
        y_2 dispatcher = m0_2.b;

        this.dispatcher = dispatcher;
        this.auth = Amplify.Auth;
    }
}
