package app.prefs;

import ib.o;

import model.DataKey;

import ob.h_2;

/**
 * A two-argument suspend block that deletes one key from the mutable preferences handed to create.
 */
public final class RemoveKeySuspendLambda extends h_2 implements tb.e_2 {

    public Object preferences;
    public final DataKey key;

    public RemoveKeySuspendLambda(DataKey dataKey, mb.d_2 continuation) {
        super(2, continuation);
        this.key = dataKey;
    }

    @Override
    public final mb.d_2 create(Object obj, mb.d_2 continuation) {
        RemoveKeySuspendLambda removeKeySuspendLambda = new RemoveKeySuspendLambda(this.key, continuation);
        removeKeySuspendLambda.preferences = obj;
        return removeKeySuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so the preferences object is never shared between
        // runs.
        RemoveKeySuspendLambda removeKeySuspendLambda = (RemoveKeySuspendLambda) create((s3.a_2) obj, (mb.d_2) obj2);
        // Unit serves as the resume value because this block never suspends.
        o unit = o.a;
        removeKeySuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nb.a_2 coroutineSingleton = nb.a_2.COROUTINE_SUSPENDED;
        b9.c_2.t0(obj);
        s3.a_2 mutablePreferences = (s3.a_2) this.preferences;
        String value = this.key.getValue();
        s3.d_2 preferenceKey = new s3.d_2(value);
        mutablePreferences.a();
        mutablePreferences.a.remove(preferenceKey);
        return o.a;
    }
}
