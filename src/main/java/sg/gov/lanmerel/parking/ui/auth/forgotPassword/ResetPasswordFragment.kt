/*
 * Runs the last forgot-password step: the user enters a code, a new password and its confirmation,
 * and the activity-scoped ForgotPasswordViewModel performs the reset. The primary button calls
 * resetPassword and stays disabled until the view model's isFormValid emits true, while the
 * secondary button goes back to the code-entry screen. Both click listeners are attached in
 * onResume and removed in onPause, so taps act only while the screen is resumed. When the view
 * model's email value reaches ForgotPasswordState.DONE, the fragment moves on to the bootstrap
 * screen.
 */
package sg.gov.lanmerel.parking.ui.auth.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.databinding.DualButtonBinding
import app.databinding.ForgotPasswordBindingBase
import app.model.ForgotPasswordState
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel
import util.enableEndIcon
import util.setHint
import util.setupValidation

class ResetPasswordFragment : Fragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! here must run between those
     * two calls, or it throws.
     */
    private var binding: ResetPasswordBinding? = null
    /**
     * Scoped to the activity, so it carries what the earlier forgot-password screens entered.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ResetPasswordBinding>(
            inflater, R.layout.fragment_reset_password, container, false
        ).apply {
            lifecycleOwner = this@ResetPasswordFragment
            viewModel = this@ResetPasswordFragment.viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Removing the listeners here pairs with re-adding them in onResume, so neither a reset
        // nor a navigation fires while the screen is paused.
        binding!!.toolbarBinding.buttonAction.setOnClickListener(null)
        binding!!.toolbarBinding.viewTop.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding!!.toolbarBinding.buttonAction.setOnClickListener { view: View? ->
            viewModel.resetPassword()
        }
        binding!!.toolbarBinding.viewTop.setOnClickListener { view: View? ->
            findNavController().navigate(ResetPasswordFragmentDirections.actionResetPswdFragmentToFragmentEnterCodePassword())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.newPasswordLayout.enableEndIcon()
        setHint(binding!!.newPasswordEdit, getString(R.string.forgot_password_new_password_hint))
        binding!!.confirmPasswordLayout.enableEndIcon()
        setHint(binding!!.confirmPasswordEdit, getString(R.string.forgot_password_confirm_password_hint))

        binding!!.emailLayout.enableEndIcon()
        setHint(binding!!.emailEdit, getString(R.string.forgot_password_confirmation_code_hint))

        // The button starts disabled, and only the isFormValid observer below turns it on.
        binding!!.toolbarBinding.buttonAction.setEnabled(false)
        binding!!.toolbarBinding.buttonAction.text =
            getString(R.string.forgot_password_reset_password_button)
        binding!!.toolbarBinding.viewTop.text =
            getString(R.string.forgot_password_did_not_get_code)
        binding!!.newPasswordEdit.setupValidation(
            binding!!.newPasswordLayout,
            getString(R.string.invalid_password, 12),
            getString(R.string.hint_password)
        )
        binding!!.confirmPasswordEdit.setupValidation(
            binding!!.confirmPasswordLayout,
            getString(R.string.password_must_match),
            getString(R.string.hint_password_confirm)
        )

        // The observer follows the view's lifecycle, so updates stop after onDestroyView; each
        // emission sets the button's enabled state directly.
        viewModel.isFormValid.observe(getViewLifecycleOwner(), { isFormValid ->
            binding!!.toolbarBinding.buttonAction.setEnabled(isFormValid as Boolean)
        })

        // Leads on once the new password is set (the reset step is DONE).
        viewModel.email.observe(
            getViewLifecycleOwner()
        ) { step ->
                if (step == ForgotPasswordState.DONE) {
                    // Navigation is skipped when the fragment has no view.
                    getView()?.let { view ->
                        Navigation.findNavController(view).navigate(
                            ResetPasswordFragmentDirections.actionResetPswdFragmentToBootstrapFragment()
                        )
                    }
                }
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}

// The layout's binding and its buttons under the names this screen uses.
private typealias ResetPasswordBinding = ForgotPasswordBindingBase
/**
 * These are getters only, read on each access: buttonAction is the dual button's primaryButton and
 * viewTop is its secondaryButton.
 */
private val DualButtonBinding.buttonAction get() = primaryButton
private val DualButtonBinding.viewTop get() = secondaryButton
