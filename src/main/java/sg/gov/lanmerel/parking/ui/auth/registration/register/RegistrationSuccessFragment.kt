/*
 * Shows the registration success message by filling a shared message layout with an icon, title,
 * subtext and one action button, and that button returns the user to the sign-in screen.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.databinding.BaseMessageBinding
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

class RegistrationSuccessFragment : Fragment() {

    private val viewModel: SignUpViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds the view tree only
     * while its view exists.
     */
    private var binding: BaseMessageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseMessageBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.setIcon(context?.getDrawable(R.drawable.ic_success))
            it.setMessageText(getString(R.string.registration_success_title))
            it.setVisible(true)
            // The subtext goes straight into the message view's text, unlike the title, which goes
            // through the binding's setter.
            it.messageView.text = getString(R.string.registration_success_subtext)
            it.setActionText(getString(R.string.registration_success_button_label))
            // Pops back to the sign-in screen and keeps it (inclusive is false), so the
            // registration screens above it leave the back stack; it is opened when not there.
            it.primaryButton.setOnClickListener { view: View ->
                if (!view.findNavController().popBackStack(R.id.dest_sign_in_user, false)) view.findNavController().navigate(R.id.dest_sign_in_user)
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
