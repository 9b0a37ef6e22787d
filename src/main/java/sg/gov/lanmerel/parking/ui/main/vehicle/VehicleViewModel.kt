/*
 * Turns repository flows into LiveData for a vehicle screen and derives UI flags from them. The
 * constructor casts the vehicle and payment repositories and converts their flows. The init block
 * then wires those LiveData into MediatorLiveData flags through VehicleViewModelObserver, with one
 * index constant per source. refreshStatuses keeps the fetched parking statuses that match the
 * selected vehicle's plate. updatePaymentWarning folds loading state, payment methods and two
 * expiry times into one flag and a PaymentMethodStatus.
 */
package sg.gov.lanmerel.parking.ui.main.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.result.ApiSuccess
import model.PaymentMethodStatus
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.DataSource
import app.myinfo.AuthRepository
import app.myinfo.FetchListAction
import app.myinfo.MyInfoRepository
import app.myinfo.BillRepository
import app.myinfo.ParkingViewModel
import app.myinfo.PaymentRepository
import app.myinfo.PaymentRepositoryImpl
import app.myinfo.VehicleRepository
import app.myinfo.VehicleRepositoryImpl
import sg.gov.lanmerel.parking.data.ParkingStatus
import sg.gov.lanmerel.parking.data.Vehicle
import ui.vehicle.refreshVehicles
import ui.vehicle.VehicleViewModelObserver

class VehicleViewModel(
    @JvmField val repository: AuthRepository,
    private val parkingSource: BillRepository,
    val vehicleSource: VehicleRepository,
    paymentRepository: PaymentRepository,
    val dataSource: DataSource
) : ViewModel() {

    // Data sources
    private val repo = vehicleSource as VehicleRepositoryImpl
    /**
     * asLiveData collects the flow only while this LiveData has an active observer, so the
     * mediators fed from it update only while they are observed themselves.
     */
    val statuses: LiveData<List<Vehicle>?> = repo.vehiclesFlow.asSharedFlow().asLiveData()

    private val paymentRepo = paymentRepository as PaymentRepositoryImpl
    val vehicles = paymentRepo.paymentMethodsFlow.asLiveData()
    // The user's paymentExpired flag
    val isLoading: LiveData<Boolean?> = (repository as MyInfoRepository).stateFlow.asLiveData()
    /**
     * updatePaymentWarning treats a negative expiry value as expired and a missing one as not
     * expired.
     */
    val paymentExpiry = paymentRepo.earliestExpiryTime.asLiveData()
    val paymentExpiryDate = paymentRepo.latestExpiryTime.asLiveData()

    // DataSources
    @JvmField
    val showNoVehicles = MediatorLiveData<Boolean>() // From statuses
    @JvmField
    val showNoStatuses = MediatorLiveData<Boolean>() // From statuses
    val showPaymentWarning = MediatorLiveData<Boolean>()
    // The successfully registered vehicles, which the switch sheet lists
    val linkStatus = MediatorLiveData<List<Vehicle>>()

    // Local Sources
    val filteredStatuses: MutableLiveData<List<ParkingStatus>?> = MutableLiveData()
    val filteredStatusesView: LiveData<List<ParkingStatus>?> get() = filteredStatuses
    val noticeState = MutableLiveData<Any>()
    val noticeStateView: LiveData<Any> get() = noticeState
    val bannerState = MutableLiveData<Any>()
    val bannerStateView: LiveData<Any> get() = bannerState
    @JvmField
    val selectedVehicle = MutableLiveData<Vehicle?>()
    val selectedVehicleView: LiveData<Vehicle?> get() = selectedVehicle
    val paymentWarning = MutableLiveData<PaymentMethodStatus?>()
    val paymentWarningView: LiveData<PaymentMethodStatus?> get() = paymentWarning

    var isDirty: Boolean = false

    // Raised while the statuses refresh (swipe to refresh)
    val isRefreshing = MutableLiveData(false)
    // Raised while a vehicle of the sheet is deleted or retried
    val vehicleActionResult = MutableLiveData(false)
    // Whether that delete or retry went through
    val removeVehicleResult = MutableLiveData<Boolean>()
    // The stored PHISHING_MSG_SEEN flag, kept by markPhishingSeen
    var phishingAlertDismissed: Boolean = false

    init {
        // Each source is paired with an index so that the single observer class can tell which
        // flag a change belongs to.
        showNoVehicles.addSource(statuses,
            VehicleViewModelObserver(this, INDEX_SHOW_NO_VEHICLES)
        )
        showNoStatuses.addSource(statuses,
            VehicleViewModelObserver(this,  INDEX_SHOW_NO_STATUSES)
        )
        // Four sources feed showPaymentWarning, so a change in any one of them fires that source's
        // observer.
        showPaymentWarning.addSource(vehicles,
            VehicleViewModelObserver(this,  INDEX_PAYMENT_WARNING_VEHICLES)
        )
        showPaymentWarning.addSource(isLoading,
            VehicleViewModelObserver(this,  INDEX_PAYMENT_WARNING_LOADING)
        )
        showPaymentWarning.addSource(paymentExpiryDate,
            VehicleViewModelObserver(this,  INDEX_PAYMENT_WARNING_EXPIRY_DATE)
        )
        showPaymentWarning.addSource(paymentExpiry,
            VehicleViewModelObserver(this,  INDEX_PAYMENT_WARNING_EXPIRY)
        )
        linkStatus.addSource(statuses,
            VehicleViewModelObserver(this,  INDEX_NO_PAYMENT_METHODS)
        )
    }

    suspend fun refreshStatuses() {
        // A null or empty vehicle list, or no selection, sets the statuses to null. An empty list
        // further down instead means the fetch failed or nothing matched.
        if ((statuses.value?.size?: 0) <= 0) {
            filteredStatuses.value = null
            return
        }

        if (selectedVehicle.value == null) {
            filteredStatuses.value = null
            return
        }
        // The cast requires parkingSource to be a ParkingViewModel. withContext runs the fetch on
        // that source's dispatcher and then resumes in the caller's context, so the caller must be
        // on the main thread for the LiveData assignments that follow.
        val source = parkingSource as ParkingViewModel
        val result = withContext(source.dispatcher, FetchListAction(source))
        if (result is ApiSuccess) {
            // The selected vehicle is read again after the fetch, as it may have changed meanwhile
            val list = result.data.filter { status -> status.vehicleNumber == selectedVehicle.value?.plateNumber }
            filteredStatuses.value = list
        } else {
            filteredStatuses.value = emptyList()
        }
    }

    fun updatePaymentWarning() {
        // Missing values default so that they never raise the warning: loading is false, and an
        // expiry of 1L is not below zero.
        val loading = isLoading.value?: false
        val noPayment = vehicles.value?.isEmpty()
        val expired1 = (paymentExpiryDate.value?: 1L) < 0
        val expired2 = (paymentExpiry.value?: 1L) < 0
        showPaymentWarning.value = loading or (noPayment?: false) or expired1 or expired2
        if (showPaymentWarning.value == true) {
            // The branch order sets the priority. With paymentExpiry at -5 and paymentExpiryDate
            // at 3, the result is PAYMENT_METHOD_EXPIRED. When only loading is true, the flag is
            // raised but the status is null. When the flag is false, the previous status is left
            // unchanged.
            paymentWarning.value = when {
                expired2 -> PaymentMethodStatus.PAYMENT_METHOD_EXPIRED
                expired1 -> PaymentMethodStatus.PAYMENT_METHOD_EXPIRING
                noPayment == true -> PaymentMethodStatus.NO_PAYMENT_METHODS
                else -> null
            }
        }
    }

    fun selectVehicle(vehicle: Vehicle?) {
        // The selection is stored before the launch so that refreshVehicles reads the new value.
        // viewModelScope cancels the job when the ViewModel is cleared.
        selectedVehicle.value = vehicle
        viewModelScope.launch { refreshVehicles(this@VehicleViewModel) }
    }

    private companion object {
        // Observer kinds handled by VehicleViewModelObserver
        const val INDEX_SHOW_NO_VEHICLES = 0
        const val INDEX_SHOW_NO_STATUSES = 1
        /**
         * Indices 2 to 5 all feed showPaymentWarning; index 6 is registered on linkStatus with
         * statuses as its source.
         */
        const val INDEX_PAYMENT_WARNING_VEHICLES = 2
        const val INDEX_PAYMENT_WARNING_LOADING = 3
        const val INDEX_PAYMENT_WARNING_EXPIRY_DATE = 4
        const val INDEX_PAYMENT_WARNING_EXPIRY = 5
        const val INDEX_NO_PAYMENT_METHODS = 6
    }
}
