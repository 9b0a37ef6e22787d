/*
 * Binds the forgot-password form to a ForgotPasswordViewModel. Three LiveData strings drive three
 * edit fields, and each field's watcher writes the typed text back. A title view shows a format
 * string filled with the view model's countryCode value, with all but its last four characters
 * starred. onFieldChange turns observed changes into bits of mDirtyFlags. executeBindings takes
 * the bits, reads only the dirty sources, updates the matching views and ends with the included
 * button layout's pass. The watchers are attached only on the pass after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.CommonUtils;
import kotlin.text.StringsKt;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel;

public final class ForgotPasswordBinding extends ForgotPasswordBindingBase  {

    @NonNull
    public static final IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final InverseBindingListener callback11;
    @NonNull
    public final InverseBindingListener callback13;
    @NonNull
    public final InverseBindingListener callback12;
    public long mDirtyFlags;

    static {
        // Sized to the ten slots that mapBindings fills. The include under slot 1 lands at index
        // 6, which is the index the constructor casts to DualButtonBinding.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_two_buttons_vertical"}, new int[]{6}, new int[]{R.layout.layout_two_buttons_vertical});
        // Slots 2, 3 and 5 hold the edit fields, and slot 4 holds the title text that becomes
        // mboundView3. Slots 7 to 9 are the text input layouts looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_password, 7);
        sViewsWithIds.put(R.id.text_input_password_confirm, 8);
        sViewsWithIds.put(R.id.text_input_passcode, 9);
    }

    public ForgotPasswordBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 10, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(View root, Object[] bindings) {
        super(null, root, (TextInputEditText) bindings[5], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (DualButtonBinding) bindings[6],
                (TextInputLayout) bindings[9], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8]);
        // invalidateAll at the end of the constructor replaces this with 0x20.
        mDirtyFlags = -1;
        emailEdit.setTag(null);
        newPasswordEdit.setTag(null);
        confirmPasswordEdit.setTag(null);
        androidx.databinding.ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // mboundView3 is read from slot 4, not slot 3; the title text sits there.
        mboundView3 = (TextView) bindings[4];
        mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener writes the text of the field it watches back into the LiveData that feeds
        // that same field: emailEdit to confirmPassword, newPasswordEdit to nric, and
        // confirmPasswordEdit to newPassword.
        callback11 = () -> {
            if (viewModel != null) viewModel.confirmPassword.setValue(TextViewBindingAdapter.getTextString(emailEdit));
        };
        callback13 = () -> {
            if (viewModel != null) viewModel.nric.setValue(TextViewBindingAdapter.getTextString(newPasswordEdit));
        };
        callback12 = () -> {
            if (viewModel != null) viewModel.newPassword.setValue(TextViewBindingAdapter.getTextString(confirmPasswordEdit));
        };
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked outside the lock, after this binding's own flags.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x20 is in every mask in executeBindings, including the title's 0x30, so the
                // next pass refreshes every view. It is also the only bit that attaches the
                // watchers.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match updateLiveDataRegistration in executeBindings: 0 is newPassword, 2
        // confirmPassword and 3 nric, while 1 is the button include.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((DualButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelNric((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.LiveData ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by no mask below. It only makes mDirtyFlags non-zero, so a pass runs and
     * reaches the include's pass (executeBindingsOn(toolbarBinding)).
     */
    private boolean onChangeToolbarBinding(DualButtonBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.LiveData ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNric(androidx.lifecycle.LiveData ViewModelNric, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPasswordGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        java.lang.String viewModelNricGetValue = null;
        java.lang.String viewModelCountryCodeGetValue = null;
        java.lang.String stringFormatViewModelCountryCodeGetValueMboundView3AndroidStringForgotPasswordConfirmationCodeTitle = null;
        ForgotPasswordViewModel viewModel = this.viewModel;
        java.lang.String mboundView3InAndroidStringForgotPasswordConfirmationCodeTitleViewModelCountryCodeMaskValue = null;

        // 0x3d is the union of the read masks 0x31, 0x34, 0x38 and 0x30. It leaves out the include
        // bit 0x2, so a change in the include alone skips every read.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData viewModelNewPassword = null;
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.newPassword;
                }
                updateLiveDataRegistration(0, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    viewModelNewPasswordGetValue = (java.lang.String) viewModelNewPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData viewModelConfirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                updateLiveDataRegistration(2, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordGetValue = (java.lang.String) viewModelConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData viewModelNric = null;
                if (viewModel != null) {
                    // read viewModel.nric
                    viewModelNric = viewModel.nric;
                }
                updateLiveDataRegistration(3, viewModelNric);
                if (viewModelNric != null) {
                    viewModelNricGetValue = (java.lang.String) viewModelNric.getValue();
                }
            }
            // countryCode is read with getValue and is never passed to updateLiveDataRegistration,
            // so its changes set no bit. The title is rebuilt only when 0x10 or 0x20 is set, and
            // with a null viewModel the value stays null.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCodeGetValue = (java.lang.String) viewModel.countryCode.getValue();
                    }
                // Example: "91234567" has length 8, which gives 8 - 4 = 4 stars, and takeLast
                // keeps "4567", so the result is "****4567". A value of four characters or fewer
                // gets no stars, since Math.max holds the count at 0, and is shown whole.
                if (viewModelCountryCodeGetValue != null) {
                    // the number with all but its last 4 characters masked
                    mboundView3InAndroidStringForgotPasswordConfirmationCodeTitleViewModelCountryCodeMaskValue = StringsKt.repeat("*", Math.max(0, viewModelCountryCodeGetValue.length() - 4)) + StringsKt.takeLast(viewModelCountryCodeGetValue, 4);
                }
                // the confirmation code title with the masked number
                stringFormatViewModelCountryCodeGetValueMboundView3AndroidStringForgotPasswordConfirmationCodeTitle = java.lang.String.format(mboundView3.getResources().getString(R.string.forgot_password_confirmation_code_title), mboundView3InAndroidStringForgotPasswordConfirmationCodeTitleViewModelCountryCodeMaskValue);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // emailEdit is fed from confirmPassword, so its mask 0x34 follows that LiveData's
            // bit 0x4.
            CommonUtils.setTextIfChanged(this.emailEdit, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These are attached only on the 0x20 pass, through CommonUtils.setTextWatcher. Each
            // listener pushes the edited text into its LiveData, and that change returns as a
            // dirty bit for the same field.
            CommonUtils.setTextWatcher(this.emailEdit, callback11);
            CommonUtils.setTextWatcher(this.newPasswordEdit, callback13);
            CommonUtils.setTextWatcher(this.confirmPasswordEdit, callback12);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // newPasswordEdit is fed from nric, through bit 0x8.
            CommonUtils.setTextIfChanged(this.newPasswordEdit, viewModelNricGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // confirmPasswordEdit is fed from newPassword, through bit 0x1.
            CommonUtils.setTextIfChanged(this.confirmPasswordEdit, viewModelNewPasswordGetValue);
        }
        // This uses the same mask, 0x30, as the block that built the title, so the string is set
        // in the same pass that computed it.
        if ((dirtyFlags & 0x30L) != 0) {
            CommonUtils.setTextIfChanged(this.mboundView3, stringFormatViewModelCountryCodeGetValueMboundView3AndroidStringForgotPasswordConfirmationCodeTitle);
        }
        // The include's pass runs on every call, after this binding's own views.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner for its observers.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
