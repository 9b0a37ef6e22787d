package app.prefs;

import ac.i_2;

import android.content.Context;

import flow.ValueFlow;

import ib.o;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.b0_2;

import model.DataKey;

import coroutines.f0;

import s3.g_2;

import app.compose.g0_2;
import app.compose.z_2;

public final class PreferenceRepository implements DataSource {

    public final s3.c_2 dataStore;

    public PreferenceRepository(Context context) {
        r3.a_2 delegate = DataStoreHolder.dataStoreDelegate;
        i_2 property = DataStoreHolder.delegatedProperties[0];
        delegate.getClass();
        s3.c_2 store = delegate.e;
        // Double-checked creation: the lock on delegate.d keeps one store per delegate even when
        // constructors run concurrently.
        if (store == null) {
            synchronized (delegate.d) {
                if (delegate.e == null) {
                    // The application context is used so that the shared store does not hold on to
                    // an activity.
                    Context applicationContext = context.getApplicationContext();
                    List list = (List) delegate.b.invoke(applicationContext);
                    b0_2 coroutineScope = delegate.c;
                    z_2 fileProducer = new z_2(16, applicationContext, delegate);
                    g0_2 produceFile = new g0_2(fileProducer, 6);
                    a0_2 handler = new a0_2();
                    store = new s3.c_2(new f0(produceFile, Collections.singletonList(new p3.d_2(list, null)), handler, coroutineScope));
                    delegate.e = store;
                } else {
                    // Another thread created the store while this one waited, so that instance is
                    // reused.
                    store = delegate.e;
                }
            }
        }
        this.dataStore = store;
    }

    public final Object removeKey(DataKey key, mb.d_2 continuation) {
        Object result = this.dataStore.a(new g_2(new RemoveKeySuspendLambda(key, null), null), continuation);
        // The suspended marker passes through unchanged; any completed result is reported as Unit.
        return result == nb.a_2.COROUTINE_SUSPENDED ? result : o.a;
    }

    public final ValueFlow observeKey(DataKey key) {
        return new ValueFlow(3, this.dataStore.getData(), key);
    }
}
