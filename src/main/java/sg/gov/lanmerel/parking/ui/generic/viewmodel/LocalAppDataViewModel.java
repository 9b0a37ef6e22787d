/*
 * Keeps locally stored app values (guid, Stripe id, tooltip, onboarding and phishing-message
 * flags) in state flows, with operations to load, store, remove and collect them. Each operation
 * puts its key, and for stores its string, together with this view model into a task object and
 * launches it in viewModelScope. Calls therefore return before the work is done, and running work
 * is cancelled when the view model is cleared. Two flag flows are also exposed as LiveData, built
 * in the instance initializer.
 */
package sg.gov.lanmerel.parking.ui.generic.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.prefs.DataSource;

import app.localdata.CollectStaticKeyFlow;
import app.localdata.LoadKeyValue;
import app.localdata.RemoveKeyValue;
import app.localdata.StoreKeyValue;

import model.DataKey;
import model.ValueKey;

import app.myinfo.AuthRepository;
import app.myinfo.BillRepository;
import app.myinfo.ParkingRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.VehicleRepository;

public final class LocalAppDataViewModel extends ViewModel {

    public static final DataKey GUID_KEY = DataKey.GUID;

    /**
     * Starts null, so observers see null until a value is loaded; onboardingState starts false
     * instead.
     */
    public final MutableStateFlow guidState = StateFlowKt.MutableStateFlow(null);

    public static final DataKey STRIPE_ID_KEY = DataKey.STRIPE_ID;

    public final MutableStateFlow stripeIdState = StateFlowKt.MutableStateFlow(null);

    public static final DataKey ONREPORT_DISPUTE_TOOLTIP_KEY = DataKey.ONREPORTDISPUTETOOLTIP;

    public final MutableStateFlow tooltipState = StateFlowKt.MutableStateFlow(null);

    public static final DataKey ONBOARDING_KEY = DataKey.ONBOARDING;

    public final MutableStateFlow onboardingState = StateFlowKt.MutableStateFlow(false);

    public static final DataKey PHISHING_MSG_SEEN_KEY = DataKey.PHISHING_MSG_SEEN;

    /**
     * The phishing banner's dismissal is stored as the phishing message seen.
     */
    public static final DataKey BANNER_DISMISSED_KEY = PHISHING_MSG_SEEN_KEY;

    public static final DataKey KEY_VEHICLE_REDIRECT = DataKey.VEHICLE_REDIRECT;

    /**
     * Separate from disputeTooltipFlow: a value put here does not reach disputeTooltipLive, which
     * is built from disputeTooltipFlow.
     */
    public final MutableStateFlow disputeTooltipState = StateFlowKt.MutableStateFlow(false);

    /**
     * Separate from phishingSeenFlow, the flow behind phishingSeenLive; the two are not linked
     * here.
     */
    public final MutableStateFlow phishingSeenState = StateFlowKt.MutableStateFlow(false);

    public final MutableStateFlow phishingSeenFlow = StateFlowKt.MutableStateFlow(false);

    public final LiveData disputeTooltipLive;

    public final MutableStateFlow disputeTooltipFlow = StateFlowKt.MutableStateFlow(false);

    public final LiveData phishingSeenLive;

    public final DataSource dataSource;

    public final AuthRepository authRepository;

    public final BillRepository settingsStore;

    public final VehicleRepository localRepository;

    public final PaymentRepository userStore;

    public final ParkingRepository networkMonitor;

    public final void loadValue(DataKey dataKey) {
        // LoadKeyValue gets this view model along with the key; the Job is not kept, so callers
        // cannot wait for the load or cancel it on its own.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadKeyValue(dataKey, this));
    }

    /**
     * Loads every stored value into its state.
     */
    public final void fetchRefData() {
        // Launches one independent load per DataKey constant, so a constant added to DataKey is
        // loaded here too; the loads may finish in any order.
        for (DataKey dataKey : DataKey.values()) {
            loadValue(dataKey);
        }
    }

    public final void saveValue(DataKey dataKey, String str) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreKeyValue(this, dataKey, str));
    }

    public final void saveString(DataKey dataKey, String str) {
        // Same as saveValue; the string is passed on unchanged.
        saveValue(dataKey, str);
    }

    public final void remove(DataKey dataKey) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveKeyValue(dataKey, this));
    }

    public final void collectValue(ValueKey staticKey) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStaticKeyFlow(staticKey, this));
    }

    public final void handleEvent(ValueKey staticKey) {
        // Only delegates to collectValue; each call launches a new coroutine, and a later call
        // does not cancel an earlier one.
        collectValue(staticKey);
    }

    public LocalAppDataViewModel(DataSource dataSource, AuthRepository authRepository, BillRepository settingsStore,
                                 VehicleRepository localRepository, PaymentRepository userStore,
                                 ParkingRepository networkMonitor) {
        this.dataSource = dataSource;
        this.authRepository = authRepository;
        this.settingsStore = settingsStore;
        this.localRepository = localRepository;
        this.userStore = userStore;
        this.networkMonitor = networkMonitor;

        // converted, but the resulting LiveData is not kept
        FlowLiveDataConversions.asLiveData(this.guidState);
        FlowLiveDataConversions.asLiveData(this.stripeIdState);
        FlowLiveDataConversions.asLiveData(this.tooltipState);
        FlowLiveDataConversions.asLiveData(this.onboardingState);
        FlowLiveDataConversions.asLiveData(this.disputeTooltipState);
    }

    {
        // Instance initializers run with the field initializers in textual order, after super()
        // and before the constructor body, so both flows already exist here; moving this block
        // above their declarations would pass null.
        this.phishingSeenLive = FlowLiveDataConversions.asLiveData(this.phishingSeenFlow);
        this.disputeTooltipLive = FlowLiveDataConversions.asLiveData(this.disputeTooltipFlow);
    }
}
