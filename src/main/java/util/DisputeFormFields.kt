package util

import androidx.core.widget.doAfterTextChanged
import app.ui.nav.HintOnFocusListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The fields of the report-dispute form.

/** The field's error goes as soon as its text changes. */
fun TextInputLayout.registerTextChangeHideError() {
    editText?.doAfterTextChanged { error = null }
}

/** The field shows its hint while it has focus. */
fun TextInputEditText.hintSpannable(hint: String) {
    onFocusChangeListener = HintOnFocusListener(this, hint)
}
