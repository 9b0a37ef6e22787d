/*
 * Shows the registration landing screen, with three rows for the account, payment and vehicle
 * steps and one button that navigates to the companies screen. When its view is created, it makes
 * the activity's registration progress bar visible and sets it to zero. The click listener is
 * attached in onResume and removed in onPause, so it acts only while the screen is resumed; the
 * activity-scoped SignUpViewModel is held but not read here.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.databinding.ScrollActionBinding
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

class RegisterLandingFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; the binding!! calls in onPause, onResume
     * and onViewCreated all fall inside that span.
     */
    private var binding: ScrollActionBinding? = null
    private val viewModel: SignUpViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ScrollActionBinding>(
            inflater, R.layout.fragment_register_landing, container, false
        ).apply {
            lifecycleOwner = this@RegisterLandingFragment
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding!!.buttonAction.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // The clicked view finds the NavController, so no fragment lookup is needed.
        binding!!.buttonAction.setOnClickListener { view ->
            view.findNavController()
                .navigate(RegisterLandingFragmentDirections.actionRegisterFragmentToFragmentCompanies())
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar belongs to the host activity; if the activity has no such view, the
        // safe calls skip both updates.
        val progressBar = activity?.findViewById<ProgressBar>(R.id.progressbar_registration)
        progressBar?.visibility = View.VISIBLE
        progressBar?.progress = 0

        // Each row gets a title, a spoken description, a subtitle and an icon; a null context
        // leaves that row's icon null.
        binding!!.viewTop.title = getString(R.string.register_manual_create_account_title)
        binding!!.viewTop.contentDescription =
            getString(R.string.register_manual_create_account_logo_description)
        binding!!.viewTop.subtitle = getString(R.string.register_manual_create_account_description)
        binding!!.viewTop.icon = context?.getDrawable(R.drawable.ic_account_tick)

        binding!!.viewMiddle.title = getString(R.string.payment_title)
        binding!!.viewMiddle.contentDescription =
            getString(R.string.payment_method_logo_description)
        binding!!.viewMiddle.subtitle = getString(R.string.payment_description)
        binding!!.viewMiddle.icon = context?.getDrawable(R.drawable.card_icon)
        binding!!.viewBottom.title = getString(R.string.vehicle_title)
        binding!!.viewBottom.contentDescription =
            getString(R.string.vehicle_title)
        binding!!.viewBottom.subtitle = getString(R.string.vehicle_description)
        binding!!.viewBottom.icon = context?.getDrawable(R.drawable.car_icon)
    }
}
