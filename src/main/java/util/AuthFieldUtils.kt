package util

import app.ui.nav.HintOnFocusListener
import app.ui.nav.InputErrorFocusListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The form fields of the password reset screens.

/** The field gets a button that clears it. */
fun TextInputLayout.enableEndIcon() {
    endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
}

/** The field shows its hint while it has focus. */
fun setHint(field: TextInputEditText, hint: String) {
    field.onFocusChangeListener = HintOnFocusListener(field, hint)
}

/** The field shows its rule (error) and hint while it has focus. */
fun TextInputEditText.setupValidation(layout: TextInputLayout, error: String, hint: String) {
    onFocusChangeListener = InputErrorFocusListener(this, layout, hint, error)
}
