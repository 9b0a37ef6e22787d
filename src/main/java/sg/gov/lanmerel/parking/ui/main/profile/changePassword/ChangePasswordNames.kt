package sg.gov.lanmerel.parking.ui.main.profile.changePassword

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.databinding.ChangePasswordBindingBase
import app.databinding.DualButtonBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity
import util.enableEndIcon

// The names ChangePasswordFragment gives the members of its binding (ChangePasswordBindingBase)
// and the helpers it calls.

internal val DualButtonBinding.submitButton: MaterialButton get() = primaryButton
internal val DualButtonBinding.forgotPasswordButton: MaterialButton get() = secondaryButton

internal val ChangePasswordBindingBase.rootScrollView: ScrollView get() = root as ScrollView
internal val ChangePasswordBindingBase.formLayout: View get() = (root as ViewGroup).getChildAt(0)

// The screen's progress indicator is the profile screens' one.
internal val ChangePasswordBindingBase.progressIndicator: View
    get() = (root.context as ProfileActivity).binding.progressBar

// The status of the last change shows under the current password.
internal val ChangePasswordBindingBase.statusMessageLayout: TextInputLayout get() = emailLayout

internal fun TextInputLayout.setupInputLayout() = enableEndIcon()

/** None clears the status; any other code says the change failed. */
internal fun TextInputLayout.changePasswordStatus(errorCode: ChangePasswordState.ErrorCode) {
    error = if (errorCode == ChangePasswordState.ErrorCode.NONE) null else context.getString(R.string.change_password_failed)
}
