package sg.gov.lanmerel.parking.ui.auth.registration.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.SignUpBinding3
import extensions.field
import extensions.passwordValidator
import extensions.required
import extensions.validatePassword
import extensions.validatePasswordConfirm
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

/**
 * Sign up screen for new users.
 */
class CreateAccountFragment : Fragment() {

    /**
     * Scoped to the activity so that the verify and success screens see the same sign-up state.
     */
    private val viewModel: SignUpViewModel by activityViewModels()

    private var binding: SignUpBinding3? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SignUpBinding3>(inflater, R.layout.fragment_create_account, container, false).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Sign-up requests are only sent while the fragment is resumed; onResume attaches the
        // listener again.
        binding!!.submitButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding!!.submitButton.setOnClickListener {
            viewModel.signUpRequest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.buttonsInclude) {

            emailLayout.required()
            mobileLayout.required()
            nameLayout.required()
            passwordLayout.required()
            passwordConfirmLayout.required()

            emailEdit.field(getString(R.string.hint_email))
            nameEdit.field(getString(R.string.hint_name))
            mobileEdit.field(getString(R.string.hint_mobile))

            // The 12 fills the placeholder in the invalid-password message. The observer below
            // passes the same 12, so both messages match.
            passwordEdit.passwordValidator(passwordLayout, getString(R.string.invalid_password, 12), getString(R.string.hint_password))
            passwordConfirmEdit.passwordValidator(passwordConfirmLayout, getString(R.string.password_must_match), getString(R.string.hint_password_confirm))

            with(this@CreateAccountFragment.viewModel) {
                // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView, before
                // the binding is set to null.
                validationPassword.observe(viewLifecycleOwner) {
                    passwordEdit.validatePassword(passwordLayout, it as Boolean) {
                        getString(R.string.invalid_password, 12)
                    }
                }

                validationPasswordConfirm.observe(viewLifecycleOwner) { isValid ->
                    passwordConfirmEdit.validatePasswordConfirm(passwordConfirmLayout, isValid as Boolean) {
                        getString(R.string.password_must_match)
                    }
                }
            }
        }
    }
}
