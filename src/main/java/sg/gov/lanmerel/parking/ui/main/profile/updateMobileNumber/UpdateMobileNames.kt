/*
 * Extension properties give the update-mobile bindings' members the names the fragments use. Each
 * getter returns the member itself, with no copy and no cast.
 */
package sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber

import android.widget.TextView
import app.databinding.DualButtonBinding
import app.databinding.UpdateMobileBaseBinding
import app.databinding.UpdateMobileNumberBinding
import app.databinding.UpdateMobileNumberBinding2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

// The names the update-mobile fragments give the members of their bindings.

internal val UpdateMobileNumberBinding.buttonSubmit: MaterialButton get() = submitButton
internal val UpdateMobileNumberBinding.inputMobileNumber: TextInputEditText get() = numberInput

internal val UpdateMobileBaseBinding.buttonBar: DualButtonBinding get() = includedButtons
// "Not your number?" under the code field.
internal val UpdateMobileBaseBinding.buttonAction: TextView get() = titleText
/**
 * Both bindings name their field numberInput; in this binding it is the code input.
 */
internal val UpdateMobileBaseBinding.inputOtpCode: TextInputEditText get() = numberInput
internal val DualButtonBinding.buttonPrimary: MaterialButton get() = primaryButton
internal val DualButtonBinding.buttonSecondary: MaterialButton get() = secondaryButton

/**
 * Reads and writes the binding's own mDirtyFlags field, so a set here changes that binding's
 * state.
 */
internal var UpdateMobileNumberBinding2.dirtyFlags: Long
    get() = mDirtyFlags
    set(value) { mDirtyFlags = value }
