package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.compat.IncludedLayouts;
import app.compat.TaggedCallback;
import app.text.MaskingUtils;
import app.util.CommonUtils;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;

/**
 * Binds the mobile number form. Slot 3 is the number input, slot 2 the message text, and slot 4 an
 * included two-button layout.
 */
public final class UpdateMobileNumberBinding2 extends UpdateMobileBaseBinding {

    /**
     * Nine slots, 0 to 8. Slots 0 and 1 are the scroll view and constraint layout, 4 is the
     * include, and 5 to 8 are the views listed in sViewsWithIds.
     */
    public static final IncludedLayouts INCLUDES =
            new IncludedLayouts(9);

    static {
        final String[] includes = new String[1];
        includes[0] = "layout_two_buttons_vertical";
        INCLUDES.setIncludes(1,
            new int[] {4},
            new int[] {R.layout.layout_two_buttons_vertical},
            includes);
    }


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.button_not_your_number, 6);
        sViewsWithIds.put(R.id.text_input_layout, 7);
        sViewsWithIds.put(R.id.progressbar_loading, 8);
    }


    public UpdateMobileNumberBinding2(View root) {
        this(root, androidx.databinding.m_2.i(root, 9, INCLUDES, sViewsWithIds));
    }
    private UpdateMobileNumberBinding2(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[6], (TextInputEditText) bindings[3], (DualButtonBinding) bindings[4], (LinearLayout) bindings[5], (ProgressBar) bindings[8], (TextInputLayout) bindings[7], (TextView) bindings[2], bindings);
    }
    private UpdateMobileNumberBinding2(Object bindingComponent, View root, TextView buttonNotYourNumber, TextInputEditText numberInput, DualButtonBinding includedButtons, LinearLayout layoutContent, ProgressBar progressbarLoading, TextInputLayout textInputLayout, TextView messageText, Object[] bindings) {
        super(bindingComponent, root, buttonNotYourNumber, numberInput, includedButtons, progressbarLoading, textInputLayout, messageText);
        this.numberInput.setTag(null);
        if (this.includedButtons != null) {
            this.includedButtons.j = this;
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }
    /**
     * Own flags are checked under the lock; the include's e() is called outside it.
     */
    @Override
    public final boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedButtons.e()) {
            return true;
        }
        return false;
    }

    @Override
    public final void g() {
        // 0x8 sits above the change bits 0x1, 0x2 and 0x4, and only this bit makes b() attach the
        // text watcher.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        includedButtons.g();
        l();
    }

    /**
     * Local field 0 is the included buttons (flag 0x1) and 1 is the view model's codeInput (flag
     * 0x2). Other ids return false.
     */
    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedButtons((DualButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCodeInput((androidx.lifecycle.t0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedButtons(DualButtonBinding IncludedButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeInput(androidx.lifecycle.t0_2 ViewModelCodeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        String viewModelCodeInputGet = null;
        String verifyMessage = null;
        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateMobileViewModel viewModel = mViewModel;
        // 0xe is 0x2 | 0x4 | 0x8. A change in the buttons alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.t0_2 viewModelCodeInput = null;
            if (viewModel != null) {
                viewModelCodeInput = viewModel.codeInput;
            }
            // Field id 1 here pairs with case 1 in j().
            n(1, viewModelCodeInput);
            if (viewModelCodeInput != null) {
                viewModelCodeInputGet = (String) viewModelCodeInput.getValue();
            }
            // 0xc leaves out 0x2, so a codeInput change alone doesn't rebuild the message.
            if ((dirtyFlags & 0xcL) != 0) {
                String shownNumber = null;
                if (viewModel != null) {
                    // A non-null mobileNumberSource value is passed to MaskingUtils.mask with 4;
                    // otherwise the plain mobileNumber is used. With no view model, shownNumber
                    // stays null and is still passed to String.format.
                    String sourceNumber = (String) viewModel.mobileNumberSource.getValue();
                    if (sourceNumber != null) {
                        shownNumber = MaskingUtils.mask(4, sourceNumber);
                    } else {
                        shownNumber = viewModel.mobileNumber;
                    }
                }
                verifyMessage = String.format(this.messageText.getResources().getString(R.string.update_mobile_verify), shownNumber);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CommonUtils.setTextIfChanged(this.numberInput, viewModelCodeInputGet);
        }
        // 0x8 comes only from g() or the all-ones starting value.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonUtils.setTextWatcher(this.numberInput, callback16);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CommonUtils.setTextIfChanged(this.messageText, verifyMessage);
        }
        includedButtons.c();
    }

    @Override
    public final void m(androidx.lifecycle.e0_2 owner) {
        super.m(owner);
        includedButtons.m(owner);
    }
    /**
     * Field initializers run right after the base constructor returns, so this callback exists
     * before the constructor body calls g().
     */
    public final TaggedCallback callback16 = new TaggedCallback(21, this);
    public long mDirtyFlags = 0xffffffffffffffffL;
}
