/*
 * Shows the details of one parking session and offers dispute actions in the toolbar. In onResume
 * a session from the navigation arguments is drawn by bindSession into the layout binding, and
 * updateDisputeState sets two flags and invalidates the options menu. A timestamp argument instead
 * asks BillsListViewModel to load the session. onPrepareOptionsMenu reads those flags and the
 * production flag to choose which dispute item is shown. View-model LiveData reach this fragment
 * through SessionDetailObserver and menu clicks through SessionDetailClickListener, each built
 * with the fragment and a numeric code.
 */
package sg.gov.lanmerel.parking.ui.main.history.parkingSessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import model.BillKind
import model.BillMethod
import model.BillState
import app.databinding.ParkingSessionBinding
import config.flags.EnvironmentConfig
import config.flags.ProductionFlags
import formatting.formatPriceString
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import javax.inject.Inject
import app.history.SessionDetailClickListener
import app.history.SessionDetailFragmentArgs
import app.history.SessionDetailObserver
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.ParkingSession
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel

/******************************** Fragment container ********************************/

class ParkingSessionDetailFragment : BaseFragment(8) {

    /******************************** Base variables ********************************/

    private val billsViewModelHolder = viewModels<BillsListViewModel>()
    /**
     * Uses the activity as owner, so every fragment in the same activity shares one
     * LocalAppDataViewModel instance.
     */
    @JvmField
    val localAppDataViewModelHolder = viewModels<LocalAppDataViewModel>(ownerProducer = { requireActivity() })
    /**
     * Resolves the lazy holder, so the fragment-scoped view model is created on first access and
     * reused afterwards.
     */
    val billsViewModel: BillsListViewModel get() = billsViewModelHolder.value

    // Navigation arguments carrying the session to show
    @JvmField
    val navArgs = navArgs<SessionDetailFragmentArgs>()
    /**
     * Non-null only between onCreateView and onDestroyView, so bindSession's non-null assertion
     * needs the view to exist.
     */
    @JvmField
    var binding: ParkingSessionBinding? = null

    /**
     * Set by updateDisputeState; when the status is resolved it decides whether the view item or
     * the report item is shown.
     */
    var hasDisputeReport: Boolean = false
    /**
     * True whenever the bill id is anything other than "pending"; while false, both dispute items
     * stay hidden.
     */
    var isStatusResolved: Boolean = false
    /**
     * Holds the report item found during the latest onPrepareOptionsMenu so it stays reachable
     * after the menu is built.
     */
    @JvmField
    var reportDisputeItem: MenuItem? = null

    /**
     * Assigned in inject before super.inject runs, and cast to ProductionFlags whenever the menu
     * is prepared.
     */
    @Inject
    lateinit var featureFlags: EnvironmentConfig

    companion object {
        const val UNSET_VALUE = 0
    }

    /******************************* Base functions ********************************/

    override fun inject() {
        // The flags are built once, with the fragment's other injected state.
        if (!injected) featureFlags = ProductionFlags()
        // Runs after the flags are assigned, so they already exist once the base injection has
        // finished.
        super.inject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, neither options-menu callback below runs for this fragment.
        setHasOptionsMenu(true)

        // The three LiveData go to one observer type, and the number selects how each value is
        // handled; viewLifecycleOwner ends the observation with the view.
        billsViewModel.detailMutable.observe(viewLifecycleOwner, SessionDetailObserver(this, 2))
        billsViewModel.refreshMutable.observe(viewLifecycleOwner, SessionDetailObserver(this, 3))
        billsViewModel.messageMutable.observe(viewLifecycleOwner, SessionDetailObserver(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = R.layout.fragment_parking_session_detail
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Returns the inflated root; binding is kept so later calls can fill its views.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is destroyed, so a fragment without a view holds no view
        // references.
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps repeated menu creation from stacking duplicate items.
        menu.clear()
        inflater.inflate(R.menu.menu_session_details, menu)

        val res = resources
        val reportDispute = (menu.findItem(R.id.nav_report_dispute).actionView as ImageButton)
        reportDispute.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.reportdispute, null))
        // Removes the default button background so only the drawable appears in the toolbar.
        reportDispute.background = null
        // Code 0 routes report clicks and code 1 routes view clicks through the same listener
        // type.
        reportDispute.setOnClickListener(SessionDetailClickListener(this, 0))

        val viewDispute = (menu.findItem(R.id.nav_view_dispute).actionView as ImageButton)
        viewDispute.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.viewreport, null))
        viewDispute.background = null
        viewDispute.setOnClickListener(SessionDetailClickListener(this, 1))

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Determine whether new menu items are visible
        val reportDispute = menu.findItem(R.id.nav_report_dispute)
        reportDisputeItem = reportDispute
        val viewDispute = menu.findItem(R.id.nav_view_dispute)

        // Copies the property into a local that shadows it for the branch below.
        val isStatusResolved = isStatusResolved

        if (isStatusResolved) {
            // This cast throws ClassCastException if the injected EnvironmentConfig is not a
            // ProductionFlags. Dispute items can only become visible when the status is resolved
            // and production is true.
            if ((featureFlags as ProductionFlags).production) {
                // With the status resolved and production on, exactly one item is visible: view if
                // a dispute exists, otherwise report.
                val hasDisputeReport = hasDisputeReport
                viewDispute.isVisible = hasDisputeReport
                reportDispute.isVisible = !hasDisputeReport
            } else {
                viewDispute.isVisible = false
                reportDispute.isVisible = false
            }
        } else {
            viewDispute.isVisible = false
            reportDispute.isVisible = false
        }

        // Load dispute data only when the dispute menu is enabled
        if ((featureFlags as ProductionFlags).production) {
            // Runs on every menu preparation with production on, whether or not an item is
            // visible.
            billsViewModel.loadDisputeData()
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Bind the session passed in through the arguments
        navArgs.value.session?.let {
            bindSession(it)
            updateDisputeState(it)
        }

        navArgs.value.sessionTimestamp?.let {
            // If a timestamp was passed in, load the session for it
            billsViewModel.loadSession(it)
        }

        // viewLifecycleOwner survives pause and resume, so removing earlier observers first keeps
        // each onResume from adding another one.
        billsViewModel.billsLive.removeObservers(viewLifecycleOwner)
        billsViewModel.billsLive.observe(viewLifecycleOwner, SessionDetailObserver(this, 0))
    }

    /********************************* Fetch details ********************************/

    fun bindSession(session: ParkingSession) {
        val binding = binding!!

        val duration = session.totalDuration
        val started = session.started
        val ended = session.ended

        // The amount is treated as minutes, and multiplying by 60 gives seconds, despite the
        // variable name. Example: 1500 gives 90000 s, then 1 day with 3600 s left, then 1 hour
        // with 0 left, then 0 minutes, so the text is "1 d 1 h 0 min".
        var totalMins = duration.amount.toInt() * 60
        val totalDays = totalMins / (24 * 3600)
        totalMins %= (24 * 3600)
        val totalHours = totalMins / 3600
        totalMins %= 3600
        totalMins /= 60

        // Omits the leading zero units, so 45 minutes shows as "45 min" and 2 h 5 min as "2 h 5
        // min".
        binding.durationText.text = if (totalDays > 0) "$totalDays d $totalHours h $totalMins min"
        else if (totalHours > 0) "$totalHours h $totalMins min"
        else "$totalMins min"

        // Fill amount or waived amount
        val bill = session.bill
        binding.amountText.text = bill.amount.formatPriceString()

        // A null redeem status hides the whole bill section, unless the refund branch below shows
        // it again.
        bill.redeemStatus?.let {
            binding.billSection.visibility = View.VISIBLE

            binding.statusText.text = when (it) {
                BillKind.SHOPPERLINK -> getString(R.string.session_details_redeemed)
                BillKind.WAIVED -> getString(R.string.session_details_waived)
            }

            binding.paymentMethodText.text = when (it) {
                BillKind.SHOPPERLINK -> getString(R.string.session_details_via_shopperlink)
                BillKind.WAIVED -> getString(R.string.session_details_free_parking)
            }

            // Waived and final amounts are formatted only when present; otherwise the text views
            // are set to null.
            binding.amountDetailText.text = bill.waivedAmount?.formatPriceString()

            binding.finalCostText.text = bill.finalCost?.formatPriceString()
        } ?: run {
            binding.billSection.visibility = View.GONE
        }

        // Fill in time
        binding.startedDateText.text = getString(R.string.session_details_started_date,
                kotlin.runCatching { SimpleDateFormat("dd MMM yyyy").format(Date.from(Instant.ofEpochSecond(started.toLong()))) }.getOrNull())
        binding.endedDateText.text = getString(R.string.session_details_ended_date,
                kotlin.runCatching { SimpleDateFormat("dd MMM yyyy").format(Date.from(Instant.ofEpochSecond(ended.toLong()))) }.getOrNull())
        // SimpleDateFormat uses the device's default locale and time zone, and runCatching turns a
        // failed conversion into null text; for example, 3:05PM becomes "3:05pm".
        binding.startedTimeText.text = kotlin.runCatching { SimpleDateFormat("h:mma").format(Date.from(Instant.ofEpochSecond(started.toLong()))).replace("AM", "am").replace("PM", "pm") }.getOrNull()
        binding.endedTimeText.text = kotlin.runCatching { SimpleDateFormat("h:mma").format(Date.from(Instant.ofEpochSecond(ended.toLong()))).replace("AM", "am").replace("PM", "pm") }.getOrNull()

        // Session and bill IDs
        val billId = bill.billId
        binding.vehicleText.text = session.vehicle
        binding.sessionIdText.text = session.sessionId
        binding.billIdText.text = billId

        // Only shows the row; nothing in this method hides it again.
        if (bill.paymentStatus == BillState.DECLINED) {
            binding.declinedRow.visibility = View.VISIBLE
        }

        // Runs after the redeem block, so for refunds the values written here replace the status
        // and amounts set earlier.
        bill.billUpdateType?.let {
            binding.methodText.visibility = View.VISIBLE

            when (it) {
                BillMethod.E_SERVICE_UPDATE -> binding.methodText.text = getString(R.string.session_bill_e_service)
                BillMethod.REFUND -> {
                    binding.refundContainer.visibility = View.VISIBLE
                    binding.billIdAgainText.text = billId

                    // The non-null assertion on refundDate sits inside runCatching, so a missing
                    // refund date gives null text instead of a crash.
                    val refundString = kotlin.runCatching { SimpleDateFormat("dd MMM yyyy, h:mma").format(Date.from(Instant.ofEpochSecond(bill.refundDate!!.toLong()))).replace("AM", "am").replace("PM", "pm") }.getOrNull()
                    binding.refundDateText.text = refundString
                    // Shows the bill section even when there was no redeem status, because a
                    // refund has its own amounts to display.
                    binding.billSection.visibility = View.VISIBLE
                    binding.statusText.text = getString(R.string.session_details_refunded)
                    binding.amountDetailText.text = bill.refundAmount?.formatPriceString()
                    binding.finalCostText.text = bill.finalCost?.formatPriceString()
                    binding.paymentMethodText.visibility = View.GONE
                }
                BillMethod.SUMMONS -> binding.methodText.text = getString(R.string.session_bill_summons_issued)
                BillMethod.WAIVED -> binding.methodText.text = getString(R.string.session_details_waived)
                else -> binding.methodText.text = getString(R.string.session_bill_credit_card)
            }
        }

        // The location row is shown only when a location exists and hidden otherwise.
        session.location?.let {
            binding.locationRow.visibility = View.VISIBLE
            binding.locationText.text = it.formatAddress()
        } ?: run {
            binding.locationRow.visibility = View.GONE
        }

        // Show the season parking row only for seasonal sessions
        binding.seasonRow.visibility = View.GONE
        // The row was reset to hidden just above, so a null or false value leaves it hidden.
        session.seasonParking?.let {
            if (it) binding.seasonRow.visibility = View.VISIBLE
        }
    }

    fun updateDisputeState(session: ParkingSession) {
        // Any non-null dispute counts as an existing report.
        hasDisputeReport = session.dispute != null
        isStatusResolved = session.bill.billId != "pending"

        // Asks the activity to rebuild the menu, which makes onPrepareOptionsMenu read the two
        // flags just set.
        activity?.invalidateOptionsMenu()
    }
}
