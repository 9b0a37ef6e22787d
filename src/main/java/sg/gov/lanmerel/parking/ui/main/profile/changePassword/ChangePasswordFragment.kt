/*
 * Runs the change-password form. It inflates a data-bound layout tied to an activity-scoped view
 * model, sets hints and validation on the three password fields, and forwards toolbar clicks to
 * the view model only while the screen is resumed. The view model drives the screen back through
 * LiveData. canSubmit enables the submit button, and isLoading swaps the form for a progress
 * indicator. submitResultState and errorMessageState fill the status message area, and a non-null
 * oldPasswordState leads on to the forgot-password code input screen. The binding exists only
 * between onCreateView and onDestroyView, so every view access sits inside that span.
 */
package sg.gov.lanmerel.parking.ui.main.profile.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import c0.y0_2
import extensions.setHintText
import util.setupValidation
import sg.gov.lanmerel.parking.R
import app.databinding.ChangePasswordBinding

class ChangePasswordFragment : Fragment() {

    /**
     * Scoped to the host activity, so the same instance and its LiveData values outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: ChangePasswordViewModel by activityViewModels()

    internal var _binding: ChangePasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it force-unwraps
     * _binding.
     */
    internal val binding: ChangePasswordBinding get() = _binding!!
    /**
     * Captured in onCreateView and used later by the oldPasswordState observer to reach the code
     * input screen.
     */
    private lateinit var childScope: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        childScope = findNavController()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; reads of binding then
        // throw until the next onCreateView.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Listeners are cleared while paused and set again in onResume, so toolbar taps reach the
        // view model only while this screen is in the foreground.
        binding.toolbarBinding.submitButton.setOnClickListener(null)
        binding.toolbarBinding.forgotPasswordButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.toolbarBinding.submitButton.setOnClickListener { viewModel.onSubmitButtonClick() }
        binding.toolbarBinding.forgotPasswordButton.setOnClickListener { viewModel.onForgotPasswordClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First field: current password (emailEdit / emailLayout)
        binding.emailLayout.setupInputLayout()
        binding.emailEdit.setHintText(getString(R.string.change_password_old_password_hint))

        // Second field: new password (oldPasswordEdit / oldPasswordLayout)
        binding.oldPasswordLayout.setupInputLayout()
        binding.oldPasswordEdit.setHintText(getString(R.string.change_password_new_password_hint))

        // Third field: confirm new password (newPasswordEdit / newPasswordLayout)
        binding.newPasswordLayout.setupInputLayout()
        binding.newPasswordEdit.setHintText(getString(R.string.change_password_confirm_password))

        // Starts disabled; the canSubmit observer below sets the real state once the view model
        // emits.
        binding.toolbarBinding.submitButton.isEnabled = false
        binding.toolbarBinding.submitButton.text = getString(R.string.button_change_password)
        binding.toolbarBinding.forgotPasswordButton.text = getString(R.string.button_forgot_password)

        // Validation is attached to the second and third fields only; the first field gets just
        // its input layout and hint. The invalid-password message is formatted with 12 as its
        // argument.
        binding.oldPasswordEdit.setupValidation(
            binding.oldPasswordLayout,
            getString(R.string.invalid_password, 12),
            getString(R.string.hint_password)
        )
        binding.newPasswordEdit.setupValidation(
            binding.newPasswordLayout,
            getString(R.string.password_must_match),
            getString(R.string.hint_password_confirm)
        )

        viewModel.canSubmit.observe(viewLifecycleOwner, Observer { canSubmit ->
            binding.toolbarBinding.submitButton.isEnabled = canSubmit
        })
        // While loading, the progress indicator shows and the form hides. The resource passed to
        // y0_2.G is a drawable while loading and the white color otherwise.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.progressIndicator.isVisible = isLoading
            binding.formLayout.isVisible = !isLoading
            val drawable = if (isLoading) R.drawable.background_screen else R.color.white
            binding.rootScrollView.background = y0_2.G(requireContext(), drawable)
        })
        // Each branch acts only when consume() returns non-null. Success pops this screen off the
        // back stack, and any failure shows the UNKNOWN error code rather than a code taken from
        // the state.
        viewModel.submitResultState.observe(viewLifecycleOwner, Observer<Any?> { state ->
            when (state) {
                is ChangePasswordState.Succeeded -> {
                    state.consume()?.let {
                        findNavController().popBackStack()
                    }
                }
                is ChangePasswordState.Failed -> {
                    state.consume()?.let {
                        binding.statusMessageLayout.changePasswordStatus(ChangePasswordState.ErrorCode.UNKNOWN)
                    }
                }
                else -> Unit
            }
        })
        // Raised shows the error code returned by consume(), Cleared resets the status area to
        // NONE, and any other value leaves the status area unchanged.
        viewModel.errorMessageState.observe(viewLifecycleOwner, Observer<Any?> { state ->
            when (state) {
                is ChangePasswordErrorState.Raised -> {
                    state.consume()?.let { errorCode ->
                        binding.statusMessageLayout.changePasswordStatus(errorCode)
                    }
                }
                is ChangePasswordErrorState.Cleared -> {
                    binding.statusMessageLayout.changePasswordStatus(ChangePasswordState.ErrorCode.NONE)
                }
                else -> Unit
            }
        })
        // The value itself is not read; any non-null value triggers the navigation.
        viewModel.oldPasswordState.observe(viewLifecycleOwner, Observer<Any?> { oldPassword ->
            if (oldPassword != null) {
                childScope.navigate(R.id.action_changePasswordFragment_to_forgotPasswordCodeInputFragment)
                // Handled: back on this screen it does not lead on again.
                viewModel.oldPasswordState.value = null
            }
        })
    }
}
