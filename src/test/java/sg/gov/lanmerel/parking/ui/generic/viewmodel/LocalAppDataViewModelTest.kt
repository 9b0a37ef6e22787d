/*
 * Checks that LocalAppDataViewModel hands the ids stored in preferences to each repository and
 * view model it is built with, and that loading a single key both exposes its value and leaves it
 * stored. The test clears the DataStore and stores a guid, a customer id and the tooltip flag. It
 * then builds each dependency over one auth repository, one key provider and a ParkingApi pointed
 * at a loopback address. collectValue for every ValueKey, CollectStaticKeyAll on the view model's
 * own scope, and loadValue all finish asynchronously, so the test pumps the main looper before
 * asserting.
 */
package sg.gov.lanmerel.parking.ui.generic.viewmodel

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.auth.CognitoAuthRepository
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.keys2.DefaultKeyProvider
import app.localdata.CollectStaticKeyAll
import app.myinfo.MyInfoRepository
import app.myinfo.ParkingRepositoryImpl
import app.myinfo.ParkingViewModel
import app.myinfo.PaymentRepositoryImpl
import app.myinfo.VehicleRepositoryImpl
import app.prefs.PreferenceRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.DataKey
import model.ValueKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parking.api.ParkingApi
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalAppDataViewModelTest {

    @Test
    fun storedIdsReachTheRepositoryEachKeyNamesAndALoadKeepsTheValue() {
        val preferences = PreferenceRepository(ApplicationProvider.getApplicationContext())
        runBlocking {
            // The store is cleared first, so values left by earlier tests in the same sandbox
            // cannot satisfy the waits below.
            preferences.dataStore.edit { it.clear() }
            preferences.setPreference(DataKey.GUID, "guid-1")
            preferences.setPreference(DataKey.STRIPE_ID, "cus_1")
            preferences.setPreference(DataKey.ONREPORTDISPUTETOOLTIP, "true")
        }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ParkingApi::class.java)
        val auth = CognitoAuthRepository(Dispatchers.IO, AuthClientHolder(), AuthCoroutineHolder())
        val keys = DefaultKeyProvider()
        val user = MyInfoRepository(auth, api, keys)
        val vehicles = VehicleRepositoryImpl(auth, api, keys)
        val payments = PaymentRepositoryImpl(auth, api, keys, preferences)
        val parking = ParkingViewModel(auth, api, keys)
        val notifications = ParkingRepositoryImpl(auth, api, keys)
        val viewModel = LocalAppDataViewModel(preferences, user, parking, vehicles, payments, notifications)

        ValueKey.values().forEach { viewModel.collectValue(it) }
        viewModel.viewModelScope.launch { CollectStaticKeyAll(viewModel)(this) }
        viewModel.loadValue(DataKey.ONREPORTDISPUTETOOLTIP)

        val end = System.currentTimeMillis() + 20_000
        // The loop stops once every field is set or after twenty seconds. It does not fail by
        // itself, so the assertions after it show which value never arrived.
        while ((listOf(user.sessionId, vehicles.userId, payments.userId, parking.currentKey, notifications.lastQuery).contains(null)
                || payments.customerId == null || viewModel.tooltipState.value == null)
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // All five holders must get the same stored GUID, "guid-1", while the customer id goes
        // only to the payments repository.
        assertEquals(List(5) { "guid-1" },
            listOf(user.sessionId, vehicles.userId, payments.userId, parking.currentKey, notifications.lastQuery))
        assertEquals("cus_1", payments.customerId)
        assertEquals("true", viewModel.tooltipState.value)
        // Read back from the DataStore's flow after the load, to show that loading kept "true"
        // stored and did not clear it.
        assertEquals("true", runBlocking { preferences.observeKey(DataKey.ONREPORTDISPUTETOOLTIP).first() })
    }
}
