/*
 * Suspend lambda given to DataStore's edit that writes one string preference. create copies the
 * key and value into a new instance that holds the mutable preferences, and invoke runs that
 * instance's body at once, because the body never suspends.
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

public final class SetPreferenceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final DataKey key;
    public final String value;

    public SetPreferenceSuspendLambda(DataKey dataKey, String str, Continuation continuation) {
        super(2, continuation);
        this.key = dataKey;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetPreferenceSuspendLambda setPreferenceSuspendLambda = new SetPreferenceSuspendLambda(this.key, this.value, continuation);
        // The preferences are set here, not in the constructor, so invokeSuspend only works on an
        // instance made by create.
        setPreferenceSuspendLambda.preferences = obj;
        return setPreferenceSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetPreferenceSuspendLambda setPreferenceSuspendLambda = (SetPreferenceSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so invoke can return Unit directly instead of a
        // suspension marker.
        setPreferenceSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After rethrowing a failed resume value, the body stores value under the key's string key
        // and replaces any earlier value.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.stringKey(this.key.getValue()), this.value);
        return Unit.INSTANCE;
    }
}
