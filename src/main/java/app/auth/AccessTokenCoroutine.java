/*
 * Runs as a launchable two-argument coroutine body that never suspends. create binds a new
 * instance to the same repository, invoke creates one and runs invokeSuspend at once with Unit,
 * and invokeSuspend returns the token string directly.
 */
package app.auth;

import app.auth2.AuthClientHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Reads the current access token string; yields null when it cannot be obtained. */
public final class AccessTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CognitoAuthRepository owner;

    public AccessTokenCoroutine(CognitoAuthRepository repository, Continuation continuation) {
        super(2, continuation);
        this.owner = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AccessTokenCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AccessTokenCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This runs before the try block, so a failed incoming result is rethrown to the caller
        // instead of becoming null.
        ResultKt.throwOnFailure(result);
        try {
            // A config that is not an AuthClientHolder, or a null anywhere along the token chain,
            // throws here and the catch turns it into null.
            AuthClientHolder authClientData = (AuthClientHolder) this.owner.config;
            return authClientData.client.getTokens().getAccessToken().getTokenString();
        } catch (Exception e) {
            return null;
        }
    }

}
