/*
 * Two-way binds a username field and a password field to a SignInViewModel's LiveData. Changes
 * reach the views through dirty bits: setViewModel, LiveData updates reported to onFieldChange,
 * and invalidateAll each set bits and request a rebind. executeBindings then tests those bits to
 * decide which field to refresh. Changes flow back through two listeners that copy field text into
 * the same LiveData; the listeners are attached only on the initial bind, and both directions skip
 * a null view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.util.CommonUtils;
import sg.gov.lanmerel.parking.BR;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;

public final class SignInBinding extends SignInBaseBinding2  {

    /**
     * Slots 3 and 4 hold the text input layouts found by id; slots 1 and 2 hold the edit texts,
     * which the mapping finds by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_username, 3);
        sViewsWithIds.put(R.id.text_input_password, 4);
    }
    // listeners
    public final InverseBindingListener passwordListener = () -> {
        if (viewModel != null) viewModel.password.setValue(TextViewBindingAdapter.getTextString(passwordInput));
    };
    /**
     * Same as the password listener, but for the username; it returns through slot 0.
     */
    public final InverseBindingListener usernameListener = () -> {
        if (viewModel != null) viewModel.username.setValue(TextViewBindingAdapter.getTextString(usernameInput));
    };
    // 0x1: username, 0x2: password, 0x8: initial bind
    public long mDirtyFlags = -1L;


    public SignInBinding(View view) {

        this(null, view, mapBindings(null, view, 5, null, sViewsWithIds));
    }
    private SignInBinding(Object bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the password edit text and slot 1 the username edit text; slots 4 and 3 are
        // their layouts, matching the id map.
        super(bindingComponent, view,
                (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (TextInputLayout) bindings[4], (TextInputLayout) bindings[3]);

        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets 0x8, so the first executeBindings reads both values and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 matches both the 0xd and the 0xe mask, so after a view model swap the next pass
     * re-registers and re-reads both LiveData fields.
     */
    public void setViewModel(@Nullable SignInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SignInViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the username LiveData and slot 1 the password LiveData, as registered in
     * executeBindings. Only fieldId 0 sets a bit, and returning true makes the base request a
     * rebind. Example: a password update arrives as (1, liveData, 0), sets 0x2, and on the next
     * pass only the 0xe branch runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData password = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                }
            }
            return changed;
        }
        MutableLiveData username = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during this pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = this.viewModel;
        // localize variables for thread safety
        // viewModel.username
        MutableLiveData viewModelUsername = null;
        // viewModel.password
        MutableLiveData viewModelPassword = null;
        // viewModel.username.getValue()
        String viewModelUsernameGetValue = null;
        // viewModel.password.getValue()
        String viewModelPasswordGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers username, view model and initial bind. For example, flags of 0x2
                // alone skip this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.username
                        viewModelUsername = null;
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    // When there is no view model this passes null, which drops any earlier
                    // username observation.
                    updateLiveDataRegistration(0, viewModelUsername);

                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = (String) viewModelUsername.getValue();
                    }
                }
                // 0xe covers password, view model and initial bind.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.password
                        viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateLiveDataRegistration(1, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = (String) viewModelPassword.getValue();
                    }
                }
        }
        // Uses the same mask as the read above, so the value written here is the one just read; it
        // is null when no view model is set.
        if ((dirtyFlags & 0xeL) != 0) {

            CommonUtils.setTextIfChanged(this.passwordInput, viewModelPasswordGetValue);
        }
        // Only the initial-bind bit attaches the listeners, so they are attached once per
        // invalidateAll and not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonUtils.setTextWatcher(this.passwordInput, passwordListener);
            CommonUtils.setTextWatcher(this.usernameInput, usernameListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CommonUtils.setTextIfChanged(this.usernameInput, viewModelUsernameGetValue);
        }
    }
}
