/*
 * Shows the details of one dispute. The dispute comes either directly from the navigation
 * arguments or, by its id, through a load that DisputeViewModel runs in its own scope. Both
 * sources are acted on each time the screen resumes. Photo, time and pending state reach the
 * screen through ViewDisputeObserver instances, which are told apart by an integer code.
 * showDispute fills the text fields and shows the closed-only fields when the status is CLOSED,
 * hiding them otherwise.
 */
package sg.gov.lanmerel.parking.ui.main.history.dispute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.databinding.DisputeDetailBaseBinding
import disputes.ViewDisputeFragmentArgs
import disputes.ViewDisputeObserver
import model.DisputeStatus
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.Dispute
import util.getDisputeTitle

class ViewDisputeFragment : BaseFragment(7) {

    @JvmField
    var binding: DisputeDetailBaseBinding? = null

    private val viewModel: DisputeViewModel by viewModels()

    private val navArgs: ViewDisputeFragmentArgs by navArgs()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DisputeDetailBaseBinding>(layoutInflater, R.layout.fragment_view_dispute, null, false)
            .apply { lifecycleOwner = this@ViewDisputeFragment }
        // Reading the lazily delegated property creates the view model now, before the view is
        // returned.
        viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen starts a fresh load of the dispute
        // id.
        navArgs.disputeId?.let {
            viewModel.viewModelScope.launch { viewModel.loadDispute(it) }
        }
        navArgs.dispute?.let { showDispute(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        viewModel.photoLive.observe(viewLifecycleOwner, ViewDisputeObserver(this, 1))
        viewModel.timeLive.observe(viewLifecycleOwner, ViewDisputeObserver(this, 0))
        viewModel.pendingMutable.observe(
            viewLifecycleOwner,
            ViewDisputeObserver(
                this,
                2
            )
        )
    }

    /**
     * Requires a live binding and a non-null disputeType and disputeStatus; any of these being
     * null throws at its !!.
     */
    fun showDispute(dispute: Dispute) {
        binding!!.detailsGroup.visibility = View.VISIBLE
        binding!!.dateText.text = getDisputeTitle(dispute)
        binding!!.idText.text = dispute.disputeId
        binding!!.typeText.text = dispute.disputeType!!.type
        binding!!.descriptionText.text = dispute.description
        val status: DisputeStatus? = dispute.disputeStatus
        binding!!.statusText.text = status!!.status
        // Identity comparison works because enum constants are singletons.
        if (status === DisputeStatus.CLOSED) {
            binding!!.closedLabel.visibility = View.VISIBLE
            binding!!.remarksText.visibility = View.VISIBLE
            binding!!.closedDateText.visibility = View.VISIBLE
            binding!!.remarksText.text = dispute.remarks
            // The closing time is given in epoch seconds; unparsable values show no date
            val closedAt = dispute.closedAt
            // Any failure yields null. For example, a closedAt of "abc" makes toLong throw
            // NumberFormatException, so no date is shown.
            val closedDate: String? = if (closedAt != null) {
                try {
                    val date = Date.from(Instant.ofEpochSecond(closedAt.toLong()))
                    // The pattern uses the device's default locale and time zone. The hour has no
                    // leading zero, and the AM/PM marker is lowercased, for example "3:05pm".
                    SimpleDateFormat("dd MMM yyyy, h:mma").format(date).replace("AM", "am").replace("PM", "pm")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // A null date becomes an empty string, so the label still shows, just without a date.
            binding!!.closedDateText.text = getString(R.string.view_dispute_closed_date, closedDate ?: "")
        } else {
            // Any status other than CLOSED hides all three closed-only views.
            binding!!.closedLabel.visibility = View.GONE
            binding!!.remarksText.visibility = View.GONE
            binding!!.closedDateText.visibility = View.GONE
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
