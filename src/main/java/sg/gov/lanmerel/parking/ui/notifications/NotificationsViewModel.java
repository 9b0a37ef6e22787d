package sg.gov.lanmerel.parking.ui.notifications;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.prefs.DataSource;
import app.prefs.PreferenceRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.myinfo.ParkingRepository;

import notifications.NotificationsGuidCoroutine;
import notifications.NotificationsRefreshCoroutine;
import notifications.NotificationsRefreshObserver;

import app.error.AppException;

import java.util.List;

import model.DataKey;
import model.PaymentMethodStatus;

import sg.gov.lanmerel.parking.data.NotificationsGroup;

/**
 * Notification list plus a banner for an expired or expiring payment card.
 */
public final class NotificationsViewModel extends ViewModel {
    public final ParkingRepository repository;
    public final DataSource paymentCards;
    public final Job loadJob;
    public final LiveData expiryCard;
    public final LiveData expiringCard;
    public final MediatorLiveData<Boolean> showBanner;
    public final MutableLiveData<PaymentMethodStatus> mutableBannerType;
    public final MutableLiveData<PaymentMethodStatus> bannerType;
    public final MutableLiveData<List<NotificationsGroup>> mutableNotifications;
    public final MutableLiveData<List<NotificationsGroup>> notifications;
    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<AppException> mutableError;
    public final MutableLiveData<AppException> errorLive;

    public NotificationsViewModel(ParkingRepository repository, DataSource payments) {
        this.repository = repository;
        this.paymentCards = payments;
        // Launched before the LiveData fields below are assigned; the handle is kept in loadJob.
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsGuidCoroutine(this));
        DataKey expiryKey = DataKey.EXPIRY_CARD;
        // The payments DataSource must be a PreferenceRepository, or construction throws
        // ClassCastException.
        PreferenceRepository preferenceRepository = (PreferenceRepository) payments;
        this.expiryCard = FlowLiveDataConversions.asLiveData(preferenceRepository.observeKey(expiryKey));
        this.expiringCard = FlowLiveDataConversions.asLiveData(preferenceRepository.observeKey(DataKey.EXPIRING_CARD));
        this.showBanner = new MediatorLiveData<>();
        this.mutableBannerType = new MutableLiveData<>();
        this.bannerType = this.mutableBannerType;
        // MediatorLiveData only listens to these sources while showBanner itself has an active
        // observer.
        this.showBanner.addSource(expiryCard, new NotificationsRefreshObserver(this, 0));
        this.showBanner.addSource(expiringCard, new NotificationsRefreshObserver(this, 1));
        this.mutableNotifications = new MutableLiveData<>();
        this.notifications = mutableNotifications;
        this.mutableLoading = new MutableLiveData<>();
        this.loading = mutableLoading;
        this.mutableError = new MutableLiveData<>();
        this.errorLive = mutableError;
    }

    /**
     * Stored values are strings. parseBoolean gives true only for "true" in any case, so null or
     * other text counts as false. Expired outranks expiring: both true gives
     * PAYMENT_METHOD_EXPIRED, neither gives no banner and a null type.
     */
    public final void updateBanner() {
        boolean pe = Boolean.parseBoolean((String) expiringCard.getValue());
        boolean pe2 = Boolean.parseBoolean((String) expiryCard.getValue());
        showBanner.setValue(Boolean.valueOf(pe || pe2));
        mutableBannerType.setValue(pe2 ? PaymentMethodStatus.PAYMENT_METHOD_EXPIRED : pe ? PaymentMethodStatus.PAYMENT_METHOD_EXPIRING : null);
    }

    /**
     * Each call starts a new coroutine and cancels none, so refreshes can overlap.
     */
    public final void refreshNotifications() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsRefreshCoroutine(this));
    }
}
