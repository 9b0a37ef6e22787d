/*
 * Binds a username field and a submit button to the LiveData of the ForgotPasswordViewModel in
 * viewModel. countryCodeSubmitEnabled drives whether the button is enabled (dirty bit 0x1), and
 * countryCode fills the username text (bit 0x2). onFieldChange() sets these bits, and
 * executeBindings() clears them under the lock before applying values. Clicks call
 * viewModel.submit(), and typed text is written back to countryCode through mUsernameCallback. The
 * click listener and the watcher are attached only on the 0x8 pass set by invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.CommonUtils;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel;

public final class ForgotPasswordBindingImpl extends AbstractForgotPasswordBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the username layout has an id entry, at slot 3. The input (slot 1), the button
        // (slot 2) and the root (slot 0) are mapped without it, and their tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.text_input_layout_username, 3);
    }

    public final InverseBindingListener mUsernameCallback;
    public final View.OnClickListener mSubmitListener;

    public ForgotPasswordBindingImpl(View root) {
        // The array has 4 slots: the root, the input, the button and the layout.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ForgotPasswordBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (MaterialButton) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        this.submitButton.setTag(null);
        this.usernameInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener and the watcher are built before invalidateAll(), so both exist when the 0x8 pass
        // attaches them.
        mSubmitListener = view -> {
            // Clicks made before viewModel is set do nothing.
            if (viewModel != null) viewModel.submit();
        };
        mUsernameCallback = () -> {
            if (viewModel != null) viewModel.countryCode.setValue(TextViewBindingAdapter.getTextString(usernameInput));
        };
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usernameInputAndroidCustomValue = null;
        androidx.lifecycle.LiveData vmCountryCodeSubmitEnabled = null;
        ForgotPasswordViewModel viewModel = this.viewModel;
        // false is the fallback when the LiveData or its value is null.
        boolean vmCountryCodeSubmitEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData vmCountryCode = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.countryCodeSubmitEnabled
                    vmCountryCodeSubmitEnabled = viewModel.countryCodeSubmitEnabled;
                }
                // This runs even with a null field, under local field id 0, which onFieldChange() maps to bit
                // 0x1.
                updateLiveDataRegistration(0, vmCountryCodeSubmitEnabled);

                java.lang.Boolean submitEnabledValue = null;
                if (vmCountryCodeSubmitEnabled != null) {
                    // read viewModel.countryCodeSubmitEnabled.getValue()
                    submitEnabledValue = (java.lang.Boolean) vmCountryCodeSubmitEnabled.getValue();
                }
                // The null check keeps a null Boolean from being unboxed, which would throw
                // NullPointerException. In that case the flag stays false.
                if (submitEnabledValue != null) {
                    vmCountryCodeSubmitEnabledGetValue = submitEnabledValue;
                }
            }

            // 0xe is 0x2 | 0x4 | 0x8: a countryCode change or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.countryCode
                    vmCountryCode = viewModel.countryCode;
                }
                // Local field id 1, which onFieldChange() maps to bit 0x2.
                updateLiveDataRegistration(1, vmCountryCode);


                if (vmCountryCode != null) {
                    // read viewModel.countryCode.getValue()
                    usernameInputAndroidCustomValue = (java.lang.String) vmCountryCode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button is enabled only when the LiveData holds Boolean.TRUE.
            this.submitButton.setEnabled(vmCountryCodeSubmitEnabledGetValue);
        }
        // Only the 0x8 bit from invalidateAll() attaches the listener and watcher, so value changes never
        // attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(mSubmitListener);
            CommonUtils.setTextWatcher(this.usernameInput, mUsernameCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CommonUtils.setText(this.usernameInput, usernameInputAndroidCustomValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed. The 0x8 bit matches both 0xd and 0xe, so the pass
            // still refreshes both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so this method sets no variable.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countryCodeSubmitEnabled
        flag 1 (0x2L): viewModel.countryCode
        flag 3 (0x8L): null
    flag mapping end*/
}
