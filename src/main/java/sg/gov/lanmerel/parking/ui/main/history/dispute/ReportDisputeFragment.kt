/*
 * Presents a form for reporting a payment dispute, bound to a DisputeViewModel that also backs the
 * layout through data binding. onViewCreated starts every observer and registers the submit
 * gating. Each view-model stream is watched by a ReportDisputeObserver that is told apart only by
 * an integer code. The submit button stays disabled until the description field holds non-blank
 * text. Its click listener exists only between onResume and onPause, so submitDispute can run only
 * while the screen is resumed.
 */
package sg.gov.lanmerel.parking.ui.main.history.dispute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.databinding.DisputeFormBinding
import disputes.ReportDisputeFragmentArgs
import disputes.ReportDisputeObserver
import model.DisputeCategory
import sg.gov.lanmerel.parking.R
import util.hintSpannable
import util.registerTextChangeHideError

class ReportDisputeFragment : BaseFragment(6) {

    @JvmField
    var binding: DisputeFormBinding? = null

    private var pendingType: String? = null

    private val disputeViewModel: DisputeViewModel by viewModels()

    private val navArgs: ReportDisputeFragmentArgs by navArgs()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DisputeFormBinding>(layoutInflater, R.layout.fragment_report_dispute, null, false)
            .apply { lifecycleOwner = this@ReportDisputeFragment }
        binding!!.viewModel = disputeViewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here pairs with setting it again in onResume, so a paused screen
        // cannot trigger a submission.
        binding!!.submitButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        navArgs.parkingSession?.let { disputeViewModel.errorLive.value = it }
        binding!!.submitButton.setOnClickListener {
            disputeViewModel.submitDispute()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Starts disabled; only the text listener registered at the end of onViewCreated turns it
        // on.
        binding!!.submitButton.isEnabled = false
        // MAX_LEN (500) is formatted into the helper text shown under the description field.
        binding!!.layoutFirst.helperText = getString(R.string.report_dispute_description_helper_text, MAX_LEN)
        binding!!.layoutThird.registerTextChangeHideError()
        binding!!.layoutSecond.registerTextChangeHideError()
        binding!!.layoutFirst.registerTextChangeHideError()

        binding!!.textInputThird.hintSpannable(getString(R.string.report_dispute_hint_mobile_number))
        binding!!.textInputSecond.hintSpannable(getString(R.string.report_dispute_hint_email))
        binding!!.textInputFirst.hintSpannable(getString(R.string.report_dispute_hint_description))

        // The title is always the PAYMENT category's type, whatever arguments the screen was
        // opened with.
        binding!!.titleText.text = DisputeCategory.PAYMENT.type

        // Every observer receives this fragment plus a code (0 to 5, one per stream) and is scoped
        // to the view lifecycle, so they all stop when the view is destroyed.
        disputeViewModel.confirmLive.observe(viewLifecycleOwner, ReportDisputeObserver(this, 0))
        disputeViewModel.amountLive.observe(viewLifecycleOwner, ReportDisputeObserver(this, 1))
        disputeViewModel.timeLive.observe(viewLifecycleOwner, ReportDisputeObserver(this, 4))
        disputeViewModel.validationResult.observe(viewLifecycleOwner, ReportDisputeObserver(this, 3))
        disputeViewModel.photoLive.observe(viewLifecycleOwner, ReportDisputeObserver(this, 2))
        disputeViewModel.typeLive.observe(viewLifecycleOwner, ReportDisputeObserver(this, 5))

        // Runs after each edit. An empty or whitespace-only description, such as "   ", keeps
        // submit disabled. The safe calls skip the update if the binding has already been cleared.
        binding!!.layoutFirst.editText?.doAfterTextChanged {
            binding?.submitButton?.isEnabled = !it.isNullOrBlank()
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0

        private const val MAX_LEN: Int = 500
    }
}
