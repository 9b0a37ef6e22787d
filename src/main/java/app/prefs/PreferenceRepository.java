/*
 * Stores, removes and watches string preferences in a DataStore, each named by the text of a
 * DataKey. Both edits pass a suspend lambda to DataStore's edit, and observeKey maps each stored
 * snapshot to one value.
 */
package app.prefs;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import model.DataKey;

public final class PreferenceRepository implements DataSource {

    public final DataStore<Preferences> dataStore;

    public PreferenceRepository(Context context) {
        // The delegate keeps one store per process, created from the application context so that
        // the shared store does not hold on to an activity.
        this.dataStore = DataStoreHolder.getDataStore(context);
    }

    @Override
    public final Object removeKey(DataKey key, Continuation continuation) {
        Object result = PreferencesKt.edit(this.dataStore, new RemoveKeySuspendLambda(key, null), continuation);
        // edit either suspends, and its marker is passed up to the caller, or completes, and Unit
        // stands in for the snapshot it returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object setPreference(DataKey key, String value, Continuation continuation) {
        Object result = PreferencesKt.edit(this.dataStore, new SetPreferenceSuspendLambda(key, value, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Flow<String> observeKey(DataKey key) {
        Preferences.Key<String> preferenceKey = PreferencesKeys.stringKey(key.getValue());
        // Each snapshot gives the value, or null when the key is absent; set and remove build the
        // same string key, so all three reach one entry.
        return FlowKt.map(this.dataStore.getData(), (preferences, continuation) -> preferences.get(preferenceKey));
    }
}
