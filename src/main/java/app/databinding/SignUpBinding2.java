/*
 * Two-way binds the five sign-up inputs to a SignUpViewModel. Four inputs mirror MutableLiveData
 * fields (email, mobile number, password and password confirm). executeBindings() registers these
 * at field indexes 0 to 3, and onFieldChange() turns a change there into dirty bit 1, 2, 4 or 8.
 * The name input mirrors a plain field that is reread only when bit 16 or 32 is set.
 * setViewModel() sets bit 16 and invalidateAll() sets bit 32; only a pass carrying bit 32 attaches
 * the text watchers that write each input back into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.CommonUtils;
import sg.gov.lanmerel.parking.BR;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

public final class SignUpBinding2 extends SignUpBindingBase {

    /**
     * Holds slots 6 to 11, which come from view ids. Slots 0 to 5 are absent here; the constructor
     * reads them as the root layout and the five inputs.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Final fields assigned in the constructor. Each copies its input's current text into the
     * model, but only while viewModel is non-null.
     */
    public final InverseBindingListener emailListener;
    public final InverseBindingListener nameListener;
    public final InverseBindingListener mobileListener;
    public final InverseBindingListener passwordListener;
    public final InverseBindingListener passwordConfirmListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll() overwrites the value with
     * 32.
     */
    public long pendingFlags = -1L;

    static {
        viewIds.put(R.id.text_input_name, 6);
        viewIds.put(R.id.text_input_email_address, 7);
        viewIds.put(R.id.text_input_mobile_number, 8);
        viewIds.put(R.id.button_change_registration_method, 9);
        viewIds.put(R.id.text_input_password, 10);
        viewIds.put(R.id.text_input_password_confirm, 11);
    }

    public SignUpBinding2(View view) {
        this(
                view,
                mapBindings(null,
                        view, 12, null, viewIds));
    }

    private SignUpBinding2(View view, Object[] objects) {
        // Base argument order differs from slot order: objects[2] becomes nameEdit, objects[3]
        // emailEdit and objects[1] mobileEdit. The layouts come from slots 7, 8, 6, 10 and 11.
        super(
                null,
                view,
                (TextInputEditText) objects[2],
                (TextInputEditText) objects[3],
                (TextInputEditText) objects[1],
                (TextInputEditText) objects[4],
                (TextInputEditText) objects[5],
                (TextInputLayout) objects[7],
                (TextInputLayout) objects[8],
                (TextInputLayout) objects[6],
                (TextInputLayout) objects[10],
                (TextInputLayout) objects[11]);

        // These must be assigned before invalidateAll() below, because executeBindings() attaches
        // them on its first pass.
        nameListener = () -> {
            // name is a plain field, so this write notifies nobody and no rebind follows.
            if (viewModel != null) viewModel.name = TextViewBindingAdapter.getTextString(nameEdit);
        };
        emailListener = () -> {
            // Stored through the LiveData, unlike name, so observers of email see the change.
            if (viewModel != null) viewModel.email.setValue(TextViewBindingAdapter.getTextString(emailEdit));
        };
        mobileListener = () -> {
            if (viewModel != null) viewModel.mobileNumber.setValue(TextViewBindingAdapter.getTextString(mobileEdit));
        };
        passwordListener = () -> {
            if (viewModel != null) viewModel.passwordInput.setValue(TextViewBindingAdapter.getTextString(passwordEdit));
        };
        passwordConfirmListener = () -> {
            if (viewModel != null) viewModel.passwordConfirmInput.setValue(TextViewBindingAdapter.getTextString(passwordConfirmEdit));
        };

        // Unbound view, cast only to verify its type.
        Chip changeMethodChip = (Chip) objects[9];
        // Clears the tags of the five inputs and of the root layout; the root view then carries
        // this binding under R.id.dataBinding.
        this.nameEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.mobileEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordConfirmEdit.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long flags;
        // Copies and clears the bits together under the lock, so a change that arrives mid-pass
        // sets a new bit for a later pass rather than being wiped.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // Read once for the whole pass. With a null model, every registration is dropped and each
        // input is handed null.
        SignUpViewModel model = this.viewModel;
        String name = null;
        String email = null;
        String mobileNumber = null;
        String passwordConfirm = null;
        String password = null;

        // Bits: 1 email, 2 mobile, 4 confirm, 8 password, 16 name and model, 32 from invalidateAll(). Example:
        // 49 = 1 + 16 + 32, and 63 covers every bit.
        if ((flags & 63L) != 0L) {
            // Trace: setViewModel() leaves flags 16. 16 & 49, 16 & 50, 16 & 52 and 16 & 56 are all
            // nonzero, so all four LiveData fields are re-registered and reread. 16 & 32 is 0, so
            // the watchers are not attached again.
            if ((flags & 49L) != 0L) {
                androidx.lifecycle.MutableLiveData emailData;
                if (model != null) {
                    emailData = model.email;
                } else {
                    emailData = null;
                }

                // Puts the field index 0 observer on the current model's email, or removes it when
                // that is null. This is how a new model from setViewModel() replaces the old
                // model's observers.
                updateLiveDataRegistration(0, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                }
            }

            if ((flags & 50L) != 0L) {
                androidx.lifecycle.MutableLiveData mobileData;
                if (model != null) {
                    mobileData = model.mobileNumber;
                } else {
                    mobileData = null;
                }

                updateLiveDataRegistration(1, mobileData);
                if (mobileData != null) {
                    mobileNumber = (String) mobileData.getValue();
                }
            }

            if ((flags & 52L) != 0L) {
                androidx.lifecycle.MutableLiveData passwordConfirmData;
                if (model != null) {
                    passwordConfirmData = model.passwordConfirmInput;
                } else {
                    passwordConfirmData = null;
                }

                updateLiveDataRegistration(2, passwordConfirmData);
                if (passwordConfirmData != null) {
                    passwordConfirm = (String) passwordConfirmData.getValue();
                }
            }

            if ((flags & 56L) != 0L) {
                androidx.lifecycle.MutableLiveData passwordData;
                if (model != null) {
                    passwordData = model.passwordInput;
                } else {
                    passwordData = null;
                }

                updateLiveDataRegistration(3, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                }
            }

            // The name has no observer, and the 48 mask limits the read to bits 16 and 32. A
            // direct change to model.name therefore shows only after setViewModel() or
            // invalidateAll().
            name = (flags & 48L) != 0L && model != null ? model.name : null;
        }

        if ((flags & 48L) != 0L) {
            CommonUtils.setTextIfChanged(this.nameEdit, name);
        }

        // Bit 32 is set only by invalidateAll() and the initial -1, so the watchers attach on full passes
        // only.
        if ((flags & 32L) != 0L) {
            CommonUtils.setTextWatcher(this.nameEdit, this.nameListener);
            CommonUtils.setTextWatcher(this.emailEdit, this.emailListener);
            CommonUtils.setTextWatcher(this.mobileEdit, this.mobileListener);
            CommonUtils.setTextWatcher(this.passwordEdit, this.passwordListener);
            CommonUtils.setTextWatcher(this.passwordConfirmEdit, this.passwordConfirmListener);
        }

        if ((flags & 49L) != 0L) {
            CommonUtils.setTextIfChanged(this.emailEdit, email);
        }

        if ((flags & 50L) != 0L) {
            CommonUtils.setTextIfChanged(this.mobileEdit, mobileNumber);
        }

        // passwordEdit follows passwordInput (bit 8) and passwordConfirmEdit follows
        // passwordConfirmInput (bit 4), the reverse of their field order.
        if ((flags & 56L) != 0L) {
            CommonUtils.setTextIfChanged(this.passwordEdit, password);
        }

        if ((flags & 52L) != 0L) {
            CommonUtils.setTextIfChanged(this.passwordConfirmEdit, passwordConfirm);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. Every mask in executeBindings() includes 32, so all inputs
            // rebind.
            this.pendingFlags = 32L;
        }

        requestRebind();
    }

    /**
     * Assigning viewModel directly skips both the bit and the rebind request, so the inputs would
     * keep showing the old model's values.
     */
    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A matching id with an object that is not a SignUpViewModel
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object binding, int fieldValue) {
        androidx.lifecycle.MutableLiveData liveData;

        // Each observed live data field marks its own dirty bit.
        switch (fieldIndex) {
            case 0:
                liveData = (androidx.lifecycle.MutableLiveData) binding;
                // Only a fieldValue of 0 sets the bit. Returning true lets the base class schedule
                // a rebind, while returning false leaves the flags untouched.
                if (fieldValue == 0) {
                    synchronized (this) {
                        pendingFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                liveData = (androidx.lifecycle.MutableLiveData) binding;
                if (fieldValue == 0) {
                    synchronized (this) {
                        pendingFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                liveData = (androidx.lifecycle.MutableLiveData) binding;
                if (fieldValue == 0) {
                    synchronized (this) {
                        pendingFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                // Index 3 is passwordInput, registered at index 3 in executeBindings(), so a
                // password change sets bit 8.
                liveData = (androidx.lifecycle.MutableLiveData) binding;
                if (fieldValue == 0) {
                    synchronized (this) {
                        pendingFlags |= 8L;
                    }

                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
