/*
 * Suspend lambda given to DataStore's edit that removes one string preference. create copies the
 * key into a new instance that holds the mutable preferences, and invoke runs that instance's body
 * at once, because the body never suspends.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.DataKey;

public final class RemoveKeySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final DataKey key;

    public RemoveKeySuspendLambda(DataKey dataKey, Continuation continuation) {
        super(2, continuation);
        this.key = dataKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveKeySuspendLambda removeKeySuspendLambda = new RemoveKeySuspendLambda(this.key, continuation);
        // The preferences are set here, not in the constructor, so invokeSuspend only works on an
        // instance made by create.
        removeKeySuspendLambda.preferences = obj;
        return removeKeySuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveKeySuspendLambda removeKeySuspendLambda = (RemoveKeySuspendLambda) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so invoke can return Unit directly instead of a
        // suspension marker.
        removeKeySuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure, so an error passed in is not silently
        // dropped.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        String value = this.key.getValue();
        // Removing a key that is not present leaves the preferences unchanged.
        mutablePreferences.remove(PreferencesKeys.stringKey(value));
        return Unit.INSTANCE;
    }
}
