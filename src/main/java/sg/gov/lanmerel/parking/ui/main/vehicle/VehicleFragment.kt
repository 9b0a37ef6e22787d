package sg.gov.lanmerel.parking.ui.main.vehicle

import app.history.FragmentAccessor
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.d_2
import base.BaseFragment
import app.databinding.SessionListBaseBinding
import app.databinding.WarningMessageBaseBinding
import app.bills.CreationExtrasProvider
import app.bills.ViewModelFactoryProvider
import app.bills.ViewModelStoreProvider
import coroutines.Coroutines
import drawables.DrawableLoader
import extras.FragmentExtrasAccessor
import lazies.Lazies
import listeners.RefreshHandler
import navigation.NavigationHelper
import producers.OwnerProducer
import scopes.ResultFactory
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.NavigationKeys
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import threading.LazyMode
import ui.vehicle.MarkPhishingSeenAction
import ui.vehicle.VehicleFragmentObserver
import ui.vehicle.VehicleMenuClickListener
import viewmodels.ViewModelLazies

/**
 * Vehicle tab. It owns the link, payment and phishing warning blocks and the activity's
 * switch-account button while resumed.
 */
class VehicleFragment : BaseFragment(15) {

    /**
     * Set in onCreateView and cleared in onDestroyView. The !! uses assume a live view.
     */
    var binding: SessionListBaseBinding? = null
    val viewModelLazy = ViewModelLazies.createViewModelLazy(
        this,
        VehicleViewModel::class,
        FragmentAccessor(this, 23),
        FragmentExtrasAccessor(this, 17),
        FragmentAccessor(this, 24)
    )

    // The store, extras and factory providers share one lazily resolved owner
    val localAppDataViewModelLazy = run {
        val ownerLazy = Lazies.create(
            LazyMode.NONE,
            OwnerProducer(FragmentAccessor(this@VehicleFragment, 25), 19)
        )
        ViewModelLazies.createViewModelLazy(
            this@VehicleFragment,
            LocalAppDataViewModel::class,
            ViewModelStoreProvider(ownerLazy, 11),
            CreationExtrasProvider(ownerLazy, 11),
            ViewModelFactoryProvider(this@VehicleFragment, ownerLazy, 11)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = d_2.a(
            inflater.inflate(R.layout.fragment_vehicle, container, false),
            R.layout.fragment_vehicle
        ) as SessionListBaseBinding
        binding!!.m(this)
        return binding!!.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The switch-account button belongs to the activity, not this fragment's view. Its listener is
     * cleared before super.onPause so the button stops calling into this fragment once it is
     * paused.
     */
    override fun onPause() {
        activity?.findViewById<ImageButton>(R.id.button_switch_account)?.setOnClickListener(null)
        super.onPause()
    }

    /**
     * MarkPhishingSeenAction runs again on every resume. The accounts and switchedAccount
     * observers are also registered here, not in onViewCreated, so each resume passes a new
     * observer object.
     */
    override fun onResume() {
        super.onResume()
        val model = getViewModel()
        Coroutines.launch(ResultFactory.scopeOf(model), null, null, MarkPhishingSeenAction(model, null), 3)

        getViewModel().accounts.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 5)
        )

        getViewModel().switchedAccount.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 6)
        )

        // The safe calls make this a no-op when the fragment is detached or the activity layout
        // has no such button.
        activity?.findViewById<ImageButton>(R.id.button_switch_account)?.setOnClickListener(
            VehicleMenuClickListener(this,3)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val localAppDataViewModel = localAppDataViewModelLazy.value as LocalAppDataViewModel
        // The redirect flag is reset each time the view is created. It is stored as the text
        // "false" because saveValue takes a string value.
        localAppDataViewModel.saveValue(LocalAppDataViewModel.KEY_VEHICLE_REDIRECT, false.toString())

        view.findViewById<TextView>(R.id.textview_find_out_more_what_is_parking).setOnClickListener(
            VehicleMenuClickListener(this,0)
        )
        view.findViewById<TextView>(R.id.textview_find_out_more_where_can_use).setOnClickListener(
            VehicleMenuClickListener(this,1)
        )
        binding!!.buttonAdd.setOnClickListener(
            VehicleMenuClickListener(this,2)
        )

        binding!!.swipeRefresh.setOnRefreshListener(
            RefreshHandler(27, this)
        )

        getViewModel().loading.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 3)
        )
        getViewModel().vehicles.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 1)
        )
        getViewModel().paymentMethods.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 4)
        )
        getViewModel().errorMessage.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 2)
        )

        getViewModel().vehicleActionResult.observe(
            viewLifecycleOwner, VehicleFragmentObserver(this, 0)
        )

        // context?.let yields null drawables when there is no context. bindWarning then clears the
        // background and icon instead of keeping earlier ones.
        bindWarning(
            binding!!.linkWarning,
            getString(R.string.error_link_message),
            getString(R.string.add_vehicle),
            context?.let { DrawableLoader.load(it, R.drawable.background_pale_blue_rounded) },
            context?.let { DrawableLoader.load(it, R.drawable.ic_baseline_info_24) }
        )

        bindWarning(
            binding!!.paymentWarning,
            getString(R.string.alert_add_payment),
            getString(R.string.button_add_payment),
            context?.let { DrawableLoader.load(it, R.drawable.background_pale_amber_rounded) },
            context?.let { DrawableLoader.load(it, R.drawable.ic_warning_24px) }
        )

        // This is read once per view creation. If the alert is dismissed, it stays hidden until a
        // new view is built.
        if (getViewModel().phishingAlertDismissed) {
            binding!!.phishingAlert.container.visibility = View.GONE
        } else {
            // The message passed here is never shown, because textMessage is overwritten just
            // below with the HTML text.
            bindWarning(
                binding!!.phishingAlert,
                "",
                getString(R.string.close_txt),
                context?.let { DrawableLoader.load(it, R.drawable.background_pale_blue_rounded) },
                context?.let { DrawableLoader.load(it, R.drawable.ic_baseline_info_24) }
            )
            binding!!.phishingAlert.textMessage.setText(
                Html.fromHtml(
                    getString(R.string.phishing_msg_alert),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            // Without LinkMovementMethod, links in the HTML message are displayed but do not
            // respond to taps.
            binding!!.phishingAlert.textMessage.movementMethod = LinkMovementMethod.getInstance()
            binding!!.phishingAlert.textAction.visibility = View.VISIBLE
            binding!!.phishingAlert.textAction.setOnClickListener(
                VehicleMenuClickListener(this, 4)
            )
        }

        // The payment warning's action is always shown. The link warning's action keeps whatever
        // visibility the layout gives it.
        binding!!.paymentWarning.textAction.visibility = View.VISIBLE

    }

    /**
     * The arguments use the keys "fragment" and "vehicles". Renaming either key here needs the
     * same change wherever dest_profile_activity reads them.
     */
    fun openProfile(keys: NavigationKeys) {
        val navController = NavigationHelper.controllerOf(this)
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
         * Fills one warning block. Passing null for background or icon clears that part.
         */
        @JvmStatic
        fun bindWarning(
            warning: WarningMessageBaseBinding,
            message: String,
            action: String,
            background: Drawable?,
            icon: Drawable?
        ) {
            warning.textAction.text = action
            warning.textMessage.text = message
            warning.container.background = background
            warning.imageIcon.setImageDrawable(icon)
        }

    }
}
