/*
 * Runs the code-verification step of sign-up. The user types a passcode, the continue button asks
 * the shared view model to verify it, and the second button sends a new code to the username the
 * view model holds. The continue button starts disabled and then follows the view model's passcode
 * validity. Error messages posted by the view model appear on the passcode field. The private
 * extensions at the end give generated binding members the names this screen uses.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.auth.tasks.SignUpSendVerificationTask
import app.databinding.SignUpVerifyBinding
import extensions.field
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

class VerifyAccountFragment : Fragment() {

    private val viewModel: SignUpViewModel by activityViewModels()

    private var binding: SignUpVerifyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SignUpVerifyBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.verifyViewModel = viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {

            verifyButtons.primaryButton.text = getString(R.string.button_continue)
            verifyButtons.secondaryButton.text = getString(R.string.button_did_not_get_code)

            passcode.field(getString(R.string.field_passcode_hint))

            verifyButtons.primaryButton.setOnClickListener {
                with(this@VerifyAccountFragment.viewModel) {
                    verifyCodeRequest()
                }
            }

            // Sends the code again; the text below goes back one destination.
            verifyButtons.secondaryButton.setOnClickListener {
                // With no username in the shared view model there is nowhere to send a code, so
                // the tap does nothing.
                val username = this@VerifyAccountFragment.viewModel.username ?: return@setOnClickListener
                // The task runs in the view's lifecycle scope, so its coroutine is cancelled when
                // the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch { SignUpSendVerificationTask(this@VerifyAccountFragment.viewModel, username).run() }
            }

            zoomCentreImage.setOnClickListener {
                it.findNavController().navigateUp()
            }
        }

        with(viewModel) {
            passcodeValidation.observe(viewLifecycleOwner) {
                // The observed value is cast to Boolean, so the view model must post Boolean
                // values here.
                binding!!.verifyButtons.primaryButton.isEnabled = it as Boolean

            }

            // This runs after the observer is registered but before the view lifecycle starts, so
            // the button is disabled first. Any value the LiveData already holds is delivered
            // later, when the lifecycle starts, and then overrides this false.
            binding!!.verifyButtons.primaryButton.isEnabled = false

            errorMessage.observe(viewLifecycleOwner) {
                // A null or blank message clears the field error, so posting an empty string hides
                // it.
                binding!!.passcode.error = if ((it as String?).isNullOrBlank()) null else it
            }
        }
    }
}

// The layout's bindings under the names this screen uses.
private var SignUpVerifyBinding.verifyViewModel: SignUpViewModel?
    get() = viewModel
    set(value) { viewModel = value }
private val SignUpVerifyBinding.verifyButtons get() = inputPanel
private val SignUpVerifyBinding.passcode get() = inputEditText
private val SignUpVerifyBinding.zoomCentreImage get() = errorView
