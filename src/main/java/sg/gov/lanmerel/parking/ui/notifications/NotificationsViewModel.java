package sg.gov.lanmerel.parking.ui.notifications;

import coroutines.CoroutineBuildersKt;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.prefs.DataSource;
import app.prefs.PreferenceRepository;

import scopes.ViewModelKt;

import kotlinx.coroutines.Job;

import livedata.LiveDataUtils;

import app.myinfo.ParkingRepository;

import notifications.NotificationsGuidCoroutine;
import notifications.NotificationsRefreshCoroutine;
import notifications.NotificationsRefreshObserver;

import models.DataKey;
import models.PaymentMethodStatus;

/**
 * Notification list plus a banner for an expired or expiring payment card.
 */
public final class NotificationsViewModel extends ViewModel {
    public final ParkingRepository repository;
    public final DataSource paymentCards;
    public final Job loadJob;
    public final CoroutineLiveData expiryCard;
    public final CoroutineLiveData expiringCard;
    public final MediatorLiveData showBanner;
    public final MutableLiveData mutableBannerType;
    public final MutableLiveData bannerType;
    public final MutableLiveData mutableNotifications;
    public final MutableLiveData notifications;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData mutableError;
    public final MutableLiveData error;

    public NotificationsViewModel(ParkingRepository repository, DataSource payments) {
        this.repository = repository;
        this.paymentCards = payments;
        // Launched before the LiveData fields below are assigned; the handle is kept in loadJob.
        this.loadJob = CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new NotificationsGuidCoroutine(this, null), 3);
        DataKey expiryKey = DataKey.EXPIRY_CARD;
        // The payments DataSource must be a PreferenceRepository, or construction throws
        // ClassCastException.
        PreferenceRepository preferenceRepository = (PreferenceRepository) payments;
        this.expiryCard = LiveDataUtils.asLiveData(preferenceRepository.observeKey(expiryKey));
        this.expiringCard = LiveDataUtils.asLiveData(preferenceRepository.observeKey(DataKey.EXPIRING_CARD));
        this.showBanner = new MediatorLiveData();
        this.mutableBannerType = new MutableLiveData();
        this.bannerType = this.mutableBannerType;
        // MediatorLiveData only listens to these sources while showBanner itself has an active
        // observer.
        this.showBanner.addSource(expiryCard, new NotificationsRefreshObserver(this, 0));
        this.showBanner.addSource(expiringCard, new NotificationsRefreshObserver(this, 1));
        this.mutableNotifications = new MutableLiveData();
        this.notifications = mutableNotifications;
        this.mutableLoading = new MutableLiveData();
        this.loading = mutableLoading;
        this.mutableError = new MutableLiveData();
        this.error = mutableError;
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
        CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new NotificationsRefreshCoroutine(this, null), 3);
    }
}
