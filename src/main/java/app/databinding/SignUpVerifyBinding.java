/*
 * Binds the verify-account screen: a text input two-way bound to the view model's inputText, a
 * message built from a string resource and the last four digits of mobileNumber, and an included
 * two-button layout held as inputPanel. LiveData changes reach onFieldChange, which sets 0x1, 0x2
 * or 0x4 in dirtyFlags, and invalidateAll() sets 0x8. executeBindings() takes and clears the flags
 * under the lock, re-registers observers and writes only the affected views. Invalidation, pending
 * checks, execution and the lifecycle owner are passed on to inputPanel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;
import kotlin.text.StringsKt;
import app.util.CommonUtils;

public final class SignUpVerifyBinding extends SignUpBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray idIndexMap;

    static {
        // Eight slots in all; the included two-button layout sits inside the view at slot 1, and
        // its binding is stored at slot 4.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_two_buttons_vertical"},
                new int[]{4},
                new int[]{R.layout.layout_two_buttons_vertical});
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.layout_content, 5);
        idIndexMap.put(R.id.button_not_your_number, 6);
        idIndexMap.put(R.id.text_input_layout, 7);
    }

    /**
     * Runs on edits to the field and copies its text into inputText; with no view model the edit
     * is dropped.
     */
    public final InverseBindingListener callback = () -> {
        if (viewModel != null) viewModel.inputText.setValue(TextViewBindingAdapter.getTextString(inputEditText));
    };

    public long dirtyFlags = -1L;

    @NonNull
    public final TextView verifyText;

    public SignUpVerifyBinding(View root) {
        this(root, mapBindings(null, root, 8, includedLayouts, idIndexMap));
    }

    private SignUpVerifyBinding(View root, Object[] i) {
        // The base constructor gets slot 6, the edit text at slot 3, the included binding at slot
        // 4 and the input layout at slot 7.
        super(null, root, (TextView) i[6], (TextInputEditText) i[3], (DualButtonBinding) i[4], (TextInputLayout) i[7]);
        inputEditText.setTag(null);
        if(inputPanel != null) setContainedBinding(inputPanel);
        ((ScrollView) i[0]).setTag(null);
        ((LinearLayout) i[1]).setTag(null);
        verifyText = (TextView) i[2];
        verifyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long d;
        synchronized (this) {
            d = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String verificationText = null;
        androidx.lifecycle.MutableLiveData inputLiveData = null;

        SignUpViewModel vm = viewModel;
        java.lang.String inputValue = null;
        // Mask 0xe is 0x2 | 0x4 | 0x8. Bit 0x2 comes from onChangeViewModelNumberLiveData and 0x8
        // from invalidateAll().
        if ((d & 0xeL) != 0) {
            if (vm != null) {
                inputLiveData = vm.inputText;
            }
            // Observing under local id 1 routes inputText changes to case 1 of onFieldChange;
            // passing null when there is no view model drops the earlier observer.
            updateLiveDataRegistration(
                    1,
                    inputLiveData
            );
            if (inputLiveData != null) {
                inputValue = (java.lang.String) inputLiveData.getValue();
            }

            // Mask 0xc leaves out 0x2, so typing in the field never rebuilds the message.
            if ((d & 0xcL) != 0) {
                java.lang.String lastDigits = null;
                androidx.lifecycle.LiveData mobileLiveData = null;
                if (vm != null) {
                    mobileLiveData = vm.mobileNumber;
                }
                // Field id 2 must match case 2 in onFieldChange, which sets bit 0x4.
                updateLiveDataRegistration(
                        2,
                        mobileLiveData
                );
                if (mobileLiveData != null) {
                    java.lang.String contactNumber = (java.lang.String) mobileLiveData.getValue();
                    if (contactNumber != null) {
                        // last four digits of the mobile number
                        lastDigits = StringsKt.takeLast(
                                contactNumber,
                                4
                        );
                    }
                }
                java.lang.String StringOfstringTextViewResString332 = this.verifyText.getResources().getString(
                        R.string.create_account_verify
                );
                // With no mobile number, lastDigits stays null and is still passed to the format.
                verificationText = String.format(
                        StringOfstringTextViewResString332,
                        lastDigits
                );
            }
        }
        if ((d & 0xeL) != 0) {
            CommonUtils.setTextIfChanged( this.inputEditText , inputValue);
        }
        // Only invalidateAll() sets bit 0x8 here, so the watcher is attached only on full rebinds.
        if ((d & 0x8L) != 0) {
            CommonUtils.setTextWatcher( this.inputEditText , callback );
        }
        if ((d & 0xcL) != 0) {
            CommonUtils.setTextIfChanged( this.verifyText , verificationText);
        }
        // The included panel is bound after this binding's own views, in the same pass.
        executeBindingsOn(this.inputPanel);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the included panel also counts as pending here.
        if(inputPanel.hasPendingBindings()) return true;
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // Invalidating the panel as well makes a full rebind refresh the included buttons too.
        inputPanel.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // The local field id picks the handler; ids 1 and 2 match the ids given to
        // updateLiveDataRegistration for inputText and mobileNumber.
        switch (localFieldId) {

            case 0: {
                return onChangePanelLiveData(
                        (DualButtonBinding) obj,
                        i
                );
            }

            case 1: {
                return onChangeViewModelNumberLiveData(
                        (androidx.lifecycle.MutableLiveData) obj,
                        i
                );
            }

            case 2: {
                return onChangeViewModelMobileNumber(
                        i
                );
            }

        }
        return false;
    }

    private boolean onChangeViewModelMobileNumber(final int fieldId) {
        // Only field id 0 sets bit 0x4. Any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangePanelLiveData(@Nullable final DualButtonBinding panelLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelNumberLiveData(@Nullable final androidx.lifecycle.MutableLiveData ViewModelNumberLiveData, final int fieldId) {
        // Only field id 0 counts; it sets 0x2, which falls in the 0xe mask and causes inputText to
        // be read again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner Scope) {
        super.setLifecycleOwner(Scope);
        // The panel gets the same owner, so its observers follow the same lifecycle.
        inputPanel.setLifecycleOwner(Scope);
    }

    public static SignUpVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding for fragment_verify_account, and the result is
        // returned as this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_account, root, attachToRoot);
    }
}
