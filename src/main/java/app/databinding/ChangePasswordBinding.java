/*
 * Binds the change-password form to a ChangePasswordViewModel. Three LiveData strings each drive
 * the text of one edit field, and a watcher on each field writes the typed text back.
 * onFieldChange turns each observed change into one bit of mDirtyFlags. executeBindings takes
 * those bits, re-registers and reads only the dirty LiveData, sets the matching fields, and then
 * runs the included button layout's own pass. invalidateAll must run after the callbacks exist,
 * since only its bit 0x20 attaches the watchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.profile.changePassword.ChangePasswordViewModel;

public final class ChangePasswordBinding extends ChangePasswordBindingBase  {

    @NonNull
    public static final IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final InverseBindingListener callback15;
    @NonNull
    public final InverseBindingListener callback17;
    @NonNull
    public final InverseBindingListener callback16;
    public long mDirtyFlags;

    static {
        // Nine slots: 0 is the scroll view and 1 its linear layout, 2 to 4 are the edit fields, 5
        // is the included button layout, and 6 to 8 are the text input layouts. The include is
        // declared under slot 1 and its binding lands in slot 5, which the constructor casts to
        // DualButtonBinding.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_two_buttons_vertical"}, new int[]{5}, new int[]{R.layout.layout_two_buttons_vertical});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_old_password, 6);
        sViewsWithIds.put(R.id.text_input_password, 7);
        sViewsWithIds.put(R.id.text_input_password_confirm, 8);
    }

    public ChangePasswordBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(View root, Object[] bindings) {
        super(null, root, (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (DualButtonBinding) bindings[5],
                (TextInputLayout) bindings[6], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8]);
        mDirtyFlags = -1;
        emailEdit.setTag(null);
        oldPasswordEdit.setTag(null);
        newPasswordEdit.setTag(null);
        androidx.databinding.ViewDataBinding toolbar = toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, because the first rebind attaches them as text watchers.
        // Each writes its field's text back to the input it shows.
        callback15 = () -> {
            if (viewModel != null) {
                viewModel.oldPasswordInput.setValue(TextViewBindingAdapter.getTextString(emailEdit));
            }
        };
        callback17 = () -> {
            if (viewModel != null) {
                viewModel.confirmPasswordInput.setValue(TextViewBindingAdapter.getTextString(newPasswordEdit));
            }
        };
        callback16 = () -> {
            if (viewModel != null) {
                viewModel.newPasswordInput.setValue(TextViewBindingAdapter.getTextString(oldPasswordEdit));
            }
        };
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are read under the lock, while the include is asked outside it;
        // a pass is pending if either one still has dirty state.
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
        synchronized (this) {
                // This replaces the flags rather than ORing them. 0x20 is in every mask that
                // executeBindings tests (0x37, 0x31, 0x32, 0x34 and 0x20), so the next pass reads
                // all three inputs and reattaches the watchers.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here, so this returns false; viewModel is inherited and is
        // read directly by executeBindings and the callbacks.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the ones passed to updateLiveDataRegistration in executeBindings: 0
        // is old, 1 new and 2 confirm, while 3 is the button include. Each handler sets its bit
        // only for fieldId 0, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPasswordInput((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelNewPasswordInput((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPasswordInput((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeToolbarBinding((DualButtonBinding) object, fieldId);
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
     * Bit 0x8 is in none of the masks in executeBindings. It only makes the flags non-zero, so the
     * pass that follows just runs the include's own pass.
     */
    private boolean onChangeToolbarBinding(DualButtonBinding ToolbarBinding, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets a fresh bit and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordInputValue = null;
        java.lang.String viewModelNewPasswordInputValue = null;
        java.lang.String viewModelOldPasswordInputValue = null;

        ChangePasswordViewModel viewModel = this.viewModel;

        // 0x37 is the union of 0x31, 0x32 and 0x34, so all reads are skipped when only the include
        // bit 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {
            // Example: after onChangeViewModelOldPasswordInput the flags are 0x1, so only this
            // block matches. The other two values stay null and their fields are not touched.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData viewModelOldPasswordInput = null;
                    if (viewModel != null) {
                        // read viewModel.oldPasswordInput
                        viewModelOldPasswordInput = viewModel.oldPasswordInput;
                    }
                // Registering on every read moves the observer to whatever LiveData the view model
                // now holds. With a null view model, null is passed, which drops the old observer,
                // and the field text is set to null.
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
            // emailEdit shows oldPasswordInput, oldPasswordEdit shows newPasswordInput,
            // and newPasswordEdit shows confirmPasswordInput. Each mask follows its source's bit.
            TextViewBindingAdapter.setText(this.emailEdit, viewModelOldPasswordInputValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These are attached only on the 0x20 pass. Each watcher calls its listener on a text
            // change, and the LiveData update comes back as a dirty bit.
            // TextViewBindingAdapter.setText skips text equal to what the field already shows,
            // which ends the round trip.
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, callback15);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, null, null, null, callback16);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, null, null, null, callback17);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordEdit, viewModelNewPasswordInputValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelConfirmPasswordInputValue);
        }
        // This runs on every pass, whether or not any of this binding's own bits matched.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
