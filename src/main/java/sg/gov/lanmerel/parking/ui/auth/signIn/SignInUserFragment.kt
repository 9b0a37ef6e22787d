/*
 * Handles sign-in for existing users. The form fields and their checks are set up once in
 * onViewCreated, while the button actions are attached in onResume and the sign-in listener is
 * removed again in onPause. The sign-in button calls the activity-scoped view model, and its
 * enabled state follows the view model's combined form validity. Email and password validity are
 * shown as errors on their labels. The secondary button opens the forgot-password screen, except
 * in demo mode, where it is disabled.
 */
package sg.gov.lanmerel.parking.ui.auth.signIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.databinding.SignInBaseBinding
import app.databinding.SignInBaseBinding2
import extensions.field
import extensions.required
import extensions.validateEmail
import extensions.validatePassword
import sandbox.SandboxMode
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel

/**
 * Sign in screen for existing users.
 */
class SignInUserFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * form state.
     */
    private val viewModel by activityViewModels<SignInViewModel>()

    private var binding: SignInBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignInBaseBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.signInViewModel = viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Only the primary listener is cleared here; the secondary one is set again on every
        // resume in any case.
        binding!!.signInButtonSet.primaryButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume because onPause removed it, so sign-in can start only while the
        // screen is in the foreground.
        binding!!.signInButtonSet.primaryButton.setOnClickListener {
            viewModel.signIn()
        }

        // Navigates through the graph action from sign-in to forgot password, so this works only
        // while the sign-in destination is current.
        binding!!.signInButtonSet.secondaryButton.setOnClickListener {
            it.findNavController().navigate(R.id.action_signInFragment_to_forgotPasswordFragment)
        }

        // The demo check runs after the listener is set, so on every resume in demo mode it
        // replaces that listener with null and disables the button.
        context?.let {
            // Disable the forgot password button in demo mode
            if (SandboxMode.demoMode(it)) {
                binding!!.signInButtonSet.secondaryButton.apply {
                    isEnabled = false
                    setOnClickListener(null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button labels are set once per view, since the buttons come from a shared included
        // layout with no text of their own here.
        binding!!.signInButtonSet.primaryButton.text = getString(R.string.button_sign_in)
        binding!!.signInButtonSet.secondaryButton.text = getString(R.string.forgot_password_button)

        with(binding!!.signInBinding) {
            emailLabel.required()
            passwordLabel.required()

            emailContainer.field(getString(R.string.sign_in_enter_mobile_number_or_email_address))
            signInPasswordContainer.field(getString(R.string.sign_in_enter_password))

            with(this@SignInUserFragment.viewModel) {
                // The observer's lifetime is tied to the view, so it stops before onDestroyView
                // clears the binding.
                emailValidation.observe(viewLifecycleOwner) { isValid ->
                    emailContainer.validateEmail(emailLabel, isValid) {
                        getString(R.string.sign_in_invalid_email)
                    }
                }

                passwordValidation.observe(viewLifecycleOwner) { isValid ->
                    signInPasswordContainer.validatePassword(passwordLabel, isValid) {
                        // 12 is the format argument of the invalid-password text, the same one the
                        // sign-up screen uses.
                        getString(R.string.invalid_password, 12)
                    }
                }

                // The sign-in button's enabled state comes only from the combined formValid value,
                // which is cast to Boolean.
                formValid.observe(viewLifecycleOwner) { isValid ->
                    binding!!.signInButtonSet.primaryButton.isEnabled = isValid as Boolean
                }
            }
        }
    }
}

// The layout's bindings under the names this screen uses.
private var SignInBaseBinding.signInViewModel: SignInViewModel?
    get() = viewModel
    set(value) { viewModel = value }
/**
 * signInButtonSet is the included button layout, and signInBinding is the included form layout
 * whose fields are renamed below.
 */
private val SignInBaseBinding.signInButtonSet get() = buttonsInclude
private val SignInBaseBinding.signInBinding get() = signInInclude
private val SignInBaseBinding2.emailLabel get() = usernameLayout
private val SignInBaseBinding2.passwordLabel get() = passwordLayout
private val SignInBaseBinding2.emailContainer get() = usernameInput
private val SignInBaseBinding2.signInPasswordContainer get() = passwordInput
