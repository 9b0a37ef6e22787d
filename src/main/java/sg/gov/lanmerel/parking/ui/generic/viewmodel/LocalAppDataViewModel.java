package sg.gov.lanmerel.parking.ui.generic.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import async.CoroutineBuildersKt;

import app.prefs.DataSource;

import kotlinx.coroutines.flow.q1_2;

import livedata.FlowLiveData;

import app.localdata.CollectStaticKeyFlow;
import app.localdata.LoadKeyValue;
import app.localdata.StoreKeyValue;

import model.DataKey;
import model.ValueKey;

import app.myinfo.AuthRepository;
import repository.BillRepository;
import app.myinfo.ParkingRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.VehicleRepository;

import scope.ResultFactory;

import stateflow.StateFlowFactory;

/**
 * Holds one state flow per stored key and reads and writes them in coroutines tied to this
 * ViewModel, so pending work is cancelled when it is cleared.
 */
public final class LocalAppDataViewModel extends ViewModel {

    public static final DataKey GUID_KEY = DataKey.GUID;

    /**
     * The guid, Stripe id and tooltip flows start at null and the flag flows start at false, so
     * observers see these defaults until a load finishes.
     */
    public final q1_2 guidState = StateFlowFactory.create(null);

    public static final DataKey STRIPE_ID_KEY = DataKey.STRIPE_ID;

    public final q1_2 stripeIdState = StateFlowFactory.create(null);

    public static final DataKey ONREPORT_DISPUTE_TOOLTIP_KEY = DataKey.ONREPORTDISPUTETOOLTIP;

    public final q1_2 tooltipState = StateFlowFactory.create(null);

    public static final DataKey ONBOARDING_KEY = DataKey.ONBOARDING;

    public final q1_2 onboardingState = StateFlowFactory.create(false);

    public static final DataKey PHISHING_MSG_SEEN_KEY = DataKey.PHISHING_MSG_SEEN;

    public final q1_2 disputeTooltipState = StateFlowFactory.create(false);

    public final q1_2 phishingSeenState = StateFlowFactory.create(false);

    public final q1_2 phishingSeenFlow = StateFlowFactory.create(false);

    public final LiveData disputeTooltipLive;

    public final q1_2 disputeTooltipFlow = StateFlowFactory.create(false);

    public final LiveData phishingSeenLive;

    public final DataSource dataSource;

    public final AuthRepository authRepository;

    public final BillRepository settingsStore;

    public final VehicleRepository localRepository;

    public final PaymentRepository userStore;

    public final ParkingRepository networkMonitor;

    public final void loadValue(DataKey dataKey) {
        // Returns at once; the value reaches its state flow only when the launched coroutine
        // finishes.
        CoroutineBuildersKt.launch(ResultFactory.viewModelScope(this), null, null, new LoadKeyValue(null, dataKey, this), 3);
    }

    public final void saveValue(DataKey dataKey, String str) {
        // Fire-and-forget write: the caller is not told when it completes or whether it fails.
        CoroutineBuildersKt.launch(ResultFactory.viewModelScope(this), null, null, new StoreKeyValue(this, dataKey, str, null), 3);
    }

    public final void collectValue(ValueKey staticKey) {
        CoroutineBuildersKt.launch(ResultFactory.viewModelScope(this), null, null, new CollectStaticKeyFlow(null, staticKey, this), 3);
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
        FlowLiveData.asLiveData(this.guidState);
        FlowLiveData.asLiveData(this.stripeIdState);
        FlowLiveData.asLiveData(this.tooltipState);
        FlowLiveData.asLiveData(this.onboardingState);
        FlowLiveData.asLiveData(this.disputeTooltipState);
    }

    {
        // This block must stay below the declarations of phishingSeenFlow and disputeTooltipFlow.
        // Initializers run in source order, so placed above them it would convert null flows.
        this.phishingSeenLive = FlowLiveData.asLiveData(this.phishingSeenFlow);
        this.disputeTooltipLive = FlowLiveData.asLiveData(this.disputeTooltipFlow);
    }
}
