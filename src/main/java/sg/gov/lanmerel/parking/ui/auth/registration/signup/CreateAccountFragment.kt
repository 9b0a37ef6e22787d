/*
 * Shows the account creation form and binds the activity-scoped sign-up view model into the
 * layout, which lets the layout's fields reach it. In onViewCreated the five labels are marked
 * required, and hints and password checks are attached to the fields of the included form. The
 * submit button sends the sign-up request through the view model only while the screen is resumed,
 * because its listener is set in onResume and removed in onPause. Password and confirm-password
 * validity come back from the view model as observed values, and the screen turns them into error
 * text on the matching labels.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.SignUpBinding3
import app.databinding.SignUpBindingBase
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
     * activityViewModels gives every sign-up screen in this activity the same instance, so what is
     * entered here, such as the username, is still there for the verify screen.
     */
    private val viewModel: SignUpViewModel by activityViewModels()

    /**
     * This is non-null only between onCreateView and onDestroyView, and every binding!! below
     * depends on being called in that window.
     */
    private var binding: SignUpBinding3? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SignUpBinding3>(inflater, R.layout.fragment_create_account, container, false).also {
            it.lifecycleOwner = this
            // With lifecycleOwner set, LiveData in the layout updates the views only while this
            // fragment is active.
            it.signUpViewModel = viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed here and set again in onResume, so a tap can start a sign-up
        // request only while the screen is in the foreground.
        binding!!.signupButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding!!.signupButton.setOnClickListener {
            viewModel.signUpRequest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.signUpBinding) {

            emailLabel.required()
            mobileLabel.required()
            nameLabel.required()
            passwordLabel.required()
            passwordConfirmLabel.required()

            email.field(getString(R.string.hint_email))
            name.field(getString(R.string.hint_name))
            mobile.field(getString(R.string.hint_mobile))

            // 12 is the format argument of the invalid-password text, and the observer below
            // passes the same argument, so the message from setup and the message from validation
            // read the same.
            password.passwordValidator(passwordLabel, getString(R.string.invalid_password, 12), getString(R.string.hint_password))
            passwordConfirm.passwordValidator(passwordConfirmLabel, getString(R.string.password_must_match), getString(R.string.hint_password_confirm))

            with(this@CreateAccountFragment.viewModel) {
                // Observing with viewLifecycleOwner removes the observer when the view is
                // destroyed, so it never runs after the binding has been cleared.
                validationPassword.observe(viewLifecycleOwner) {
                    // passwordEdit is the same field as the password alias used above, and the
                    // error text is handed to the helper as a lambda.
                    passwordEdit.validatePassword(passwordLabel, it) {
                        getString(R.string.invalid_password, 12)
                    }
                }

                validationPasswordConfirm.observe(viewLifecycleOwner) { isValid ->
                    passwordConfirm.validatePasswordConfirm(passwordConfirmLabel, isValid) {
                        getString(R.string.password_must_match)
                    }
                }
            }
        }
    }
}

// The layout's bindings under the names this screen uses.
private var SignUpBinding3.signUpViewModel: SignUpViewModel?
    get() = viewModel
    set(value) { viewModel = value }
/**
 * signupButton is the layout's submitButton, and signUpBinding is the included buttonsInclude
 * layout that holds the form fields renamed below.
 */
private val SignUpBinding3.signupButton get() = submitButton
private val SignUpBinding3.signUpBinding get() = buttonsInclude
private val SignUpBindingBase.emailLabel get() = emailLayout
private val SignUpBindingBase.mobileLabel get() = mobileLayout
private val SignUpBindingBase.nameLabel get() = nameLayout
private val SignUpBindingBase.passwordLabel get() = passwordLayout
private val SignUpBindingBase.passwordConfirmLabel get() = passwordConfirmLayout
private val SignUpBindingBase.email get() = emailEdit
private val SignUpBindingBase.name get() = nameEdit
private val SignUpBindingBase.mobile get() = mobileEdit
private val SignUpBindingBase.password get() = passwordEdit
private val SignUpBindingBase.passwordConfirm get() = passwordConfirmEdit
