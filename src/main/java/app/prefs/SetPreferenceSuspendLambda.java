package app.prefs;

import ib.o;

import model.DataKey;

import ob.h_2;

/**
 * A suspend block that stores value under the key's string name in the mutable preferences given
 * to create.
 */
public final class SetPreferenceSuspendLambda extends h_2 implements tb.e_2 {

    public Object preferences;
    public final DataKey key;
    public final String value;

    public SetPreferenceSuspendLambda(DataKey dataKey, String str, mb.d_2 continuation) {
        super(2, continuation);
        this.key = dataKey;
        this.value = str;
    }

    @Override
    public final mb.d_2 create(Object obj, mb.d_2 continuation) {
        // Key and value carry over to each new instance; only the preferences object differs per
        // run.
        SetPreferenceSuspendLambda setPreferenceSuspendLambda = new SetPreferenceSuspendLambda(this.key, this.value, continuation);
        setPreferenceSuspendLambda.preferences = obj;
        return setPreferenceSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetPreferenceSuspendLambda setPreferenceSuspendLambda = (SetPreferenceSuspendLambda) create((s3.a_2) obj, (mb.d_2) obj2);
        o unit = o.a;
        // Runs straight through; Unit is both the resume value and the result.
        setPreferenceSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nb.a_2 coroutineSingleton = nb.a_2.COROUTINE_SUSPENDED;
        b9.c_2.t0(obj);
        ((s3.a_2) this.preferences).b(new s3.d_2(this.key.getValue()), this.value);
        return o.a;
    }
}
