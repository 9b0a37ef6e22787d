/*
 * Shows the vehicle tab. onCreateView binds the layout. onViewCreated wires the info links, the
 * add button and pull-to-refresh, subscribes five VehicleViewModel fields and fills three warning
 * banners through bindWarning. onResume launches markPhishingSeen, re-subscribes the two
 * payment-warning fields and attaches the activity's switch-account button, which onPause
 * detaches. Both view models come from activityViewModels, so their state is scoped to the hosting
 * activity and outlives this fragment's view.
 */
package sg.gov.lanmerel.parking.ui.main.vehicle

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.databinding.SessionListBaseBinding
import app.databinding.WarningMessageBaseBinding
import drawables.DrawableLoader
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.NavigationKeys
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import ui.vehicle.markPhishingSeen
import ui.vehicle.refreshVehicles
import ui.vehicle.VehicleFragmentObserver
import ui.vehicle.VehicleMenuClickListener

class VehicleFragment : BaseFragment(15) {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on that.
     */
    @JvmField
    var binding: SessionListBaseBinding? = null
    // The activity's view models, shared with MainActivity and the vehicle sheet
    val viewModelLazy = activityViewModels<VehicleViewModel>()

    @JvmField
    val localAppDataViewModelLazy = activityViewModels<LocalAppDataViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.bind<SessionListBaseBinding>(
            inflater.inflate(R.layout.fragment_vehicle, container, false)
        )
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // The button is found among the activity's views, not this fragment's, so removing the
        // listener here stops taps reaching this fragment while it is not resumed.
        activity?.findViewById<ImageButton>(R.id.button_switch_account)?.setOnClickListener(null)
        super.onPause()
    }

    /**
     * markPhishingSeen runs again on every resume. The two payment warning
     * observers are also registered here, not in onViewCreated, so each resume passes a new
     * observer object.
     */
    override fun onResume() {
        super.onResume()
        val model = getViewModel()
        model.viewModelScope.launch { markPhishingSeen(model) }

        // Removing first leaves exactly one observer from viewLifecycleOwner on this field after
        // each resume, instead of adding one more per resume.
        getViewModel().showPaymentWarning.removeObservers(viewLifecycleOwner)
        getViewModel().showPaymentWarning.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 5)
        )

        getViewModel().paymentWarningView.removeObservers(viewLifecycleOwner)
        getViewModel().paymentWarningView.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 6)
        )

        activity?.findViewById<ImageButton>(R.id.button_switch_account)?.setOnClickListener(
            VehicleMenuClickListener(this,3)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val localAppDataViewModel = localAppDataViewModelLazy.value as LocalAppDataViewModel
        // Stored as the text "false", since saveValue takes a string.
        localAppDataViewModel.saveValue(LocalAppDataViewModel.KEY_VEHICLE_REDIRECT, false.toString())

        view.findViewById<TextView>(R.id.textview_find_out_more_what_is_parking)!!.setOnClickListener(
            VehicleMenuClickListener(this,0)
        )
        view.findViewById<TextView>(R.id.textview_find_out_more_where_can_use)!!.setOnClickListener(
            VehicleMenuClickListener(this,1)
        )
        binding!!.button.setOnClickListener(
            VehicleMenuClickListener(this,2)
        )

        // Each pull starts a new refreshVehicles coroutine in viewModelScope; nothing in this
        // listener stops the spinner itself.
        binding!!.refreshLayout.setOnRefreshListener {
            val model = getViewModel()
            model.viewModelScope.launch { refreshVehicles(model) }
        }

        // These five use viewLifecycleOwner and are registered once per view, unlike the
        // payment-warning pair in onResume.
        getViewModel().selectedVehicleView.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 3)
        )
        getViewModel().showNoStatuses.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 1)
        )
        getViewModel().showNoVehicles.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 4)
        )
        getViewModel().filteredStatusesView.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 2)
        )

        getViewModel().isRefreshing.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 0)
        )

        // Drawables are loaded only when context is non-null; a null drawable is passed through
        // and clears the banner's background or icon.
        bindWarning(
            binding!!.warningSecond,
            getString(R.string.error_link_message),
            getString(R.string.add_vehicle),
            context?.let { DrawableLoader.load(it, R.drawable.background_pale_blue_rounded) },
            context?.let { DrawableLoader.load(it, R.drawable.ic_baseline_info_24) }
        )

        bindWarning(
            binding!!.warningFirst,
            getString(R.string.alert_add_payment),
            getString(R.string.button_add_payment),
            context?.let { DrawableLoader.load(it, R.drawable.background_pale_amber_rounded) },
            context?.let { DrawableLoader.load(it, R.drawable.ic_warning_24px) }
        )

        // Read once here; a later change to phishingAlertDismissed does not hide or show the
        // banner until the view is recreated.
        if (getViewModel().phishingAlertDismissed) {
            binding!!.warningThird.contentLayout.visibility = View.GONE
        } else {
            // The message passed here is never shown, because titleText is overwritten just
            // below with the HTML text.
            bindWarning(
                binding!!.warningThird,
                "",
                getString(R.string.close_txt),
                context?.let { DrawableLoader.load(it, R.drawable.background_pale_blue_rounded) },
                context?.let { DrawableLoader.load(it, R.drawable.ic_baseline_info_24) }
            )
            // The string is parsed as HTML in legacy mode, and LinkMovementMethod below makes its
            // links tappable.
            binding!!.warningThird.titleText.setText(
                Html.fromHtml(
                    getString(R.string.phishing_msg_alert),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            binding!!.warningThird.titleText.movementMethod = LinkMovementMethod.getInstance()
            binding!!.warningThird.contentLayout.visibility = View.VISIBLE
            binding!!.warningThird.actionButton.visibility = View.VISIBLE
            binding!!.warningThird.actionButton.setOnClickListener(
                VehicleMenuClickListener(this, 4)
            )
        }

        // Only the first banner's action button is made visible here; the second keeps whatever
        // visibility the layout gives it.
        binding!!.warningFirst.actionButton.visibility = View.VISIBLE

    }

    /**
     * Opens dest_profile_activity with the keys under "fragment" and an empty "vehicles" string;
     * findNavController throws if this fragment has no NavController.
     */
    fun navigate(keys: NavigationKeys) {
        val navController = findNavController()
        val bundle = Bundle()
        bundle.putParcelable("fragment", keys)
        bundle.putString("vehicles", "")
        navController.navigate(R.id.dest_profile_activity, bundle)
    }

    fun getViewModel(): VehicleViewModel {
        return viewModelLazy.value as VehicleViewModel
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Sets text, background and icon of one banner; it doesn't touch visibility, so callers
         * decide whether the banner and its button show.
         */
        @JvmStatic
        fun bindWarning(
            warning: WarningMessageBaseBinding,
            message: String,
            action: String,
            background: Drawable?,
            icon: Drawable?
        ) {
            warning.actionButton.text = action
            warning.titleText.text = message
            warning.contentLayout.background = background
            warning.iconView.setImageDrawable(icon)
        }

    }
}
