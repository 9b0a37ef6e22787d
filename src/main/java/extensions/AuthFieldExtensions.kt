package extensions

import android.content.Context
import androidx.core.content.ContextCompat
import app.ui.nav.HintOnFocusListener
import app.ui.nav.InputErrorFocusListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import sg.gov.lanmerel.parking.R

// The form fields of the sign-in, sign-up and add-vehicle screens.

/** Marks the field's label as required. */
fun TextInputLayout.required() {
    hint = "$hint *"
}

/** The field shows its hint while it has focus. */
fun TextInputEditText.field(hint: String) {
    onFocusChangeListener = HintOnFocusListener(this, hint)
}

fun TextInputEditText.setHintText(hint: String) = field(hint)

/** The field shows its rule (error) and hint while it has focus. */
fun TextInputEditText.passwordValidator(layout: TextInputLayout, error: String, hint: String) {
    onFocusChangeListener = InputErrorFocusListener(this, layout, hint, error)
}

/** The layout shows the message while the field's value is not valid. */
fun TextInputEditText.validatePassword(layout: TextInputLayout, isValid: Any?, message: () -> String) {
    layout.error = if (isValid == true) null else message()
}

fun TextInputEditText.validateEmail(layout: TextInputLayout, isValid: Any?, message: () -> String) =
    validatePassword(layout, isValid, message)

fun TextInputEditText.validatePasswordConfirm(layout: TextInputLayout, isValid: Any?, message: () -> String) =
    validatePassword(layout, isValid, message)

/** Clears an error left from an earlier entry. */
fun TextInputLayout.resetLayout() {
    error = null
}

/** The app's snackbar colours. */
fun Snackbar.applySnackbarStyle(context: Context) {
    setBackgroundTint(ContextCompat.getColor(context, R.color.hdb_ink))
    setTextColor(ContextCompat.getColor(context, R.color.hdb_white))
}
