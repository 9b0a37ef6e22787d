/*
 * Checks the DataStore-backed preference repository through its DataSource interface. A stored
 * value is seen under its own key only, and once the key is removed it reads null again. The store
 * is cleared first, so earlier writes in the same process cannot leak into the assertions.
 */
package app.prefs

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.DataKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceRepositoryTest {

    @Test
    fun storedValueIsObservedUnderItsKeyUntilRemoved() = runBlocking {
        val repository = PreferenceRepository(ApplicationProvider.getApplicationContext())
        // The store is one per process, so it still holds what earlier tests wrote.
        repository.dataStore.edit { it.clear() }
        val preferences: DataSource = repository
        preferences.setPreference(DataKey.EXPIRY_CARD, "true")
        // observeKey is a flow; first() takes its current value and stops collecting, so no
        // collector is left running.
        assertEquals("true", preferences.observeKey(DataKey.EXPIRY_CARD).first())
        assertNull(preferences.observeKey(DataKey.EXPIRING_CARD).first())

        preferences.removeKey(DataKey.EXPIRY_CARD)
        // After removeKey the key reads null, the same as a key never written.
        assertNull(preferences.observeKey(DataKey.EXPIRY_CARD).first())
    }
}
