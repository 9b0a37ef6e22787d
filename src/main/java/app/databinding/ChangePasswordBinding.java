package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.compat.IdeaHolder;
import app.compat.IncludedLayouts;
import app.dispatch.MultiTypeHolder;
import app.listener.EmailAddressListener;
import app.util.CommonUtils;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.profile.changePassword.ChangePasswordViewModel;

/**
 * Same pattern as the forgot-password binding. Dirty bits: 0x1 oldPasswordInput, 0x2
 * newPasswordInput, 0x4 confirmPasswordInput, 0x8 toolbar include, 0x20 full rebind.
 */
public final class ChangePasswordBinding extends ChangePasswordBindingBase  {

    @NonNull
    public static final IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IdeaHolder callback15;
    @NonNull
    public final EmailAddressListener callback17;
    @NonNull
    public final MultiTypeHolder callback16;
    public long mDirtyFlags;

    static {
        // Nine slots. The include under slot 1 lands at 5, and ids take 6 to 8, matching the casts
        // passed to super.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new int[]{5}, new int[]{R.layout.layout_two_buttons_vertical}, new String[]{"layout_two_buttons_vertical"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id_2.text_input_old_password, 6);
        sViewsWithIds.put(R.id_2.text_input_password, 7);
        sViewsWithIds.put(R.id_2.text_input_password_confirm, 8);
    }

    public ChangePasswordBinding(@NonNull View root) {
        Object[] bindings = mapBindings(root, 9, sIncludes, sViewsWithIds);
        super(null, root, (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (LayoutTwoButtonsVerticalBinding) bindings[5],
                (TextInputLayout) bindings[6], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8]);
        // All bits are set until invalidateAll below replaces them with 0x20.
        mDirtyFlags = -1;
        editTextEmail.setTag(null);
        editTextOldPassword.setTag(null);
        editTextPassword.setTag(null);
        // Links the include back so its changes are reported to this binding.
        androidx.databinding.ViewDataBinding toolbar = toolbarBinding;
        if (toolbar != null) {
            toolbar.mContainingBinding = this;
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id_2.dataBinding, this);
        // Created before invalidateAll, because the first rebind attaches them as text watchers.
        callback15 = new IdeaHolder(19, this);
        callback17 = new EmailAddressListener(19, this);
        callback16 = new MultiTypeHolder(22, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigned rather than ORed. 0x20 is part of every mask below, so a full pass still binds
        // everything.
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The local ids differ from the forgot-password binding. Here the toolbar include is 3,
        // and ids 0 to 2 must match the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPasswordInput((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelNewPasswordInput((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPasswordInput((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeToolbarBinding((LayoutTwoButtonsVerticalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldPasswordInput(androidx.lifecycle.LiveData ViewModelOldPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordInput(androidx.lifecycle.LiveData ViewModelNewPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordInput(androidx.lifecycle.LiveData ViewModelConfirmPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears in no mask below. It only forces a pass so the toolbar's pending bindings
     * run.
     */
    private boolean onChangeToolbarBinding(LayoutTwoButtonsVerticalBinding ToolbarBinding, int fieldId) {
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
        // The flags are copied and cleared under the lock, so updates made during this pass queue
        // a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordInputValue = null;
        java.lang.String viewModelNewPasswordInputValue = null;
        java.lang.String viewModelOldPasswordInputValue = null;

        ChangePasswordViewModel viewModel = this.viewModel;

        // 0x37 is 0x31 | 0x32 | 0x34, the union of the three field masks.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData viewModelOldPasswordInput = null;
                    if (viewModel != null) {
                        // read viewModel.oldPasswordInput
                        viewModelOldPasswordInput = viewModel.oldPasswordInput;
                    }
                // Registered even when null, so swapping or clearing the view model releases the
                // old observer.
                updateLiveDataRegistration(0, viewModelOldPasswordInput);
                if (viewModelOldPasswordInput != null) {
                    viewModelOldPasswordInputValue = (java.lang.String) viewModelOldPasswordInput.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData viewModelNewPasswordInput = null;
                    if (viewModel != null) {
                        // read viewModel.newPasswordInput
                        viewModelNewPasswordInput = viewModel.newPasswordInput;
                    }
                updateLiveDataRegistration(1, viewModelNewPasswordInput);
                if (viewModelNewPasswordInput != null) {
                    viewModelNewPasswordInputValue = (java.lang.String) viewModelNewPasswordInput.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData viewModelConfirmPasswordInput = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPasswordInput
                        viewModelConfirmPasswordInput = viewModel.confirmPasswordInput;
                    }
                updateLiveDataRegistration(2, viewModelConfirmPasswordInput);
                if (viewModelConfirmPasswordInput != null) {
                    viewModelConfirmPasswordInputValue = (java.lang.String) viewModelConfirmPasswordInput.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // editTextEmail shows oldPasswordInput, editTextOldPassword shows newPasswordInput,
            // and editTextPassword shows confirmPasswordInput. Each mask follows its source's bit.
            CommonUtils.setTextIfChanged(this.editTextEmail, viewModelOldPasswordInputValue);
        }
        // Watchers are attached only on a full rebind, once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            CommonUtils.setTextWatcher(this.editTextEmail, callback15);
            CommonUtils.setTextWatcher(this.editTextOldPassword, callback16);
            CommonUtils.setTextWatcher(this.editTextPassword, callback17);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CommonUtils.setTextIfChanged(this.editTextOldPassword, viewModelNewPasswordInputValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CommonUtils.setTextIfChanged(this.editTextPassword, viewModelConfirmPasswordInputValue);
        }
        // Runs on every pass, so the include flushes together with this binding.
        toolbarBinding.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the include's LiveData observers share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
