/*
 * Adds no members. The constructor hands the delete button, both check boxes, the included warning
 * banner and the three texts to TermsBaseBinding unchanged and in the same order, so each view
 * reaches the same field under either class name.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The name DeleteAccountFragment gives fragment_delete_account's binding; TermsBinding builds it.
 */
public abstract class FragmentDeleteAccountBinding extends TermsBaseBinding {
    public FragmentDeleteAccountBinding(Object _bindingComponent, View _root,
        MaterialButton deleteButton, CheckBox itemCheckBox1, CheckBox itemCheckBox2,
        WarningMessageBaseBinding warningMessage, MaterialTextView condition1Text,
        MaterialTextView condition2Text, MaterialTextView titleText) {
        super(_bindingComponent, _root, deleteButton, itemCheckBox1, itemCheckBox2, warningMessage
            , condition1Text, condition2Text, titleText);
    }
}
