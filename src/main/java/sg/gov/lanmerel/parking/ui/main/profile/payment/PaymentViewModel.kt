/*
 * Derives the payment screen's state from the payment and auth repositories. Repository flows
 * become LiveData, and three MediatorLiveData values recompute whenever any of their sources
 * emits. isLoadingVisible follows two loaded flags, and isAddButtonVisible and cardStatus follow
 * the expiry times, the method list and the expired flag. isNoticeVisible follows the expired flag
 * and the earliest expiry. addPaymentMethod reports success through addPaymentActionLiveData and
 * failure through paymentResultLiveData. A mediator subscribes to its sources only while it is
 * observed.
 */
package sg.gov.lanmerel.parking.ui.main.profile.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.error.AppException
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.flow.filterNotNull
import model.PaymentAction
import model.PaymentMethodStatus
import app.myinfo.AuthRepository
import app.myinfo.PaymentRepository

class PaymentViewModel(
    val repository: PaymentRepository,
    myInfoRepository: AuthRepository
) : ViewModel() {

    /**
     * filterNotNull drops null emissions, so this stays unset until a real list arrives.
     */
    val paymentMethodList = repository.eventFlow.filterNotNull().asLiveData()

    /**
     * A negative expiry time counts as expired or expiring in the checks below, and a null one as
     * neither.
     */
    val expiryDate = repository.earliestExpiryTime.asLiveData()
    val expiringDate = repository.latestExpiryTime.asLiveData()
    val hasPaymentMethodExpired = myInfoRepository.stateFlow.filterNotNull().asLiveData()

    /**
     * Starts at null; a successful add posts ADD.
     */
    private val addPaymentAction: MutableLiveData<PaymentAction?> = MutableLiveData(null)
    val addPaymentActionLiveData: LiveData<PaymentAction?>
        get() = addPaymentAction

    val hasCardsLoaded = MutableLiveData(false)
    val hasExpiryLoaded = MutableLiveData(false)
    val paymentErrorState: MutableLiveData<Any> = MutableLiveData()
    val paymentErrorStateLiveData: LiveData<Any>
        get() = paymentErrorState

    val paymentResult: MutableLiveData<AppException> = MutableLiveData()
    val paymentResultLiveData: LiveData<AppException>
        get() = paymentResult

    val isAddButtonVisible: MediatorLiveData<Boolean> = MediatorLiveData()
    val isNoticeVisible: MediatorLiveData<Boolean> = MediatorLiveData()
    private val cardStatus: MutableLiveData<PaymentMethodStatus?> = MutableLiveData()
    val cardStatusLiveData: LiveData<PaymentMethodStatus?>
        get() = cardStatus

    val isLoadingVisible: MediatorLiveData<Boolean> = MediatorLiveData()


    /**
     * Each source triggers a full recompute from the current values of all inputs rather than
     * using the emitted value.
     */
    init {
        isLoadingVisible.addSource(hasCardsLoaded) {
            updateVisibility()
        }
        isLoadingVisible.addSource(hasExpiryLoaded) {
            updateVisibility()
        }

        isAddButtonVisible.addSource(
            expiringDate
        ) {
            updateCardStatus()
        }
        isAddButtonVisible.addSource(expiryDate) {
            updateCardStatus()
        }
        isAddButtonVisible.addSource(paymentMethodList) {
            updateCardStatus()
        }
        isAddButtonVisible.addSource(hasPaymentMethodExpired) {
            updateCardStatus()
        }
        isNoticeVisible.addSource(hasPaymentMethodExpired) {
            updateNoticeVisibility()
        }
        isNoticeVisible.addSource(expiryDate) {
            updateNoticeVisibility()
        }
    }

    suspend fun addPaymentMethod(paymentMethodId: String) {
        // A Failure sets the value directly, so this must run on the main thread.
        when (val result = repository.addPaymentMethod(paymentMethodId)) {
            is ApiSuccess -> addPaymentAction.postValue(PaymentAction.ADD)
            is Failure -> paymentResult.value = result.error as AppException
        }
    }

    fun updateVisibility() {
        // Sets the flag only once both loaded flags hold a value; cardsLoaded false with
        // expiryLoaded true gives true, and both false gives false.
        hasCardsLoaded.value?.let { cardsLoaded ->
            hasExpiryLoaded.value?.let { expiryLoaded ->
                isLoadingVisible.value = cardsLoaded || expiryLoaded
            }
        }
    }

    fun updateCardStatus() {
        val hasCardExpired = hasPaymentMethodExpired.value ?: false
        // An unknown list counts as not empty, so NO_PAYMENT_METHODS needs a loaded empty list.
        val noPaymentMethods = paymentMethodList.value?.isEmpty() ?: false
        // A missing time defaults to 1, which is not negative; for example, latest -5 and earliest
        // null give hasCardExpiring true and hasWalletExpired false, so the status becomes
        // PAYMENT_METHOD_EXPIRING.
        val hasCardExpiring = (expiringDate.value ?: 1L) < 0L
        val hasWalletExpired = (expiryDate.value ?: 1L) < 0L

        isAddButtonVisible.value =
            hasCardExpired || noPaymentMethods || hasCardExpiring || hasWalletExpired
        // Expired wins over expiring, which wins over no methods; if only the auth flag is set,
        // the status is null, and while the button is hidden cardStatus keeps its previous value.
        if (isAddButtonVisible.value == true) {
            cardStatus.value = when {
                hasWalletExpired ->
                    PaymentMethodStatus.PAYMENT_METHOD_EXPIRED
                hasCardExpiring ->
                    PaymentMethodStatus.PAYMENT_METHOD_EXPIRING
                noPaymentMethods ->
                    PaymentMethodStatus.NO_PAYMENT_METHODS
                else ->
                    null
            }
        }
    }

    fun updateNoticeVisibility() {
        // A null flag or expiry counts as false; an earliest expiry of -1 shows the notice even
        // when the flag is false.
        isNoticeVisible.value = hasPaymentMethodExpired.value == true
                || (expiryDate.value ?: 1L) < 0L
    }
}
