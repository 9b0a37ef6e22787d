/*
 * Binds a mobile number update screen to an UpdateMobileViewModel. The codeInput LiveData fills
 * the input field and edits are written back to it, while mobileNumberSource, or mobileNumber when
 * that holds null, is masked and formatted into the message text. LiveData changes reach
 * onFieldChange(), which records them as dirty bits. executeBindings() takes and clears those bits
 * under the lock, updates only the views whose bits are set, then runs the included two-button
 * layout. The text watcher is attached only after a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.text.MaskingUtils;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;

public final class UpdateMobileNumberBinding2 extends UpdateMobileBaseBinding {

    /**
     * Nine binding slots, 0 to 8, matching the count passed to mapBindings() in the constructor.
     */
    public static final IncludedLayouts INCLUDES =
            new IncludedLayouts(9);

    static {
        final String[] includes = new String[1];
        includes[0] = "layout_two_buttons_vertical";
        // The one include, layout_two_buttons_vertical, sits inside the view at slot 1 and is
        // stored at slot 4; the name, slot and layout id arrays must keep the same length and
        // order.
        INCLUDES.setIncludes(1,
            includes,
            new int[] {4},
            new int[] {R.layout.layout_two_buttons_vertical});
    }


    /**
     * Views without a binding tag are found by id and stored at slots 5 to 8; slots 0 to 3 come
     * from tags and slot 4 from the include.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.button_not_your_number, 6);
        sViewsWithIds.put(R.id.text_input_layout, 7);
        sViewsWithIds.put(R.id.progressbar_loading, 8);
    }


    public UpdateMobileNumberBinding2(View root) {
        this(root, mapBindings(null, root, 9, INCLUDES, sViewsWithIds));
    }
    private UpdateMobileNumberBinding2(View root, Object[] bindings) {
        // Slot 3 becomes numberInput and slot 2 messageText. Slots 0 and 1 stay only in the array
        // so the next constructor can clear their tags.
        this(null, root, (TextView) bindings[6], (TextInputEditText) bindings[3], (DualButtonBinding) bindings[4], (LinearLayout) bindings[5], (ProgressBar) bindings[8], (TextInputLayout) bindings[7], (TextView) bindings[2], bindings);
    }
    private UpdateMobileNumberBinding2(Object bindingComponent, View root, TextView buttonNotYourNumber, TextInputEditText numberInput, DualButtonBinding includedButtons, LinearLayout layoutContent, ProgressBar progressbarLoading, TextInputLayout textInputLayout, TextView messageText, Object[] bindings) {
        super(bindingComponent, root, buttonNotYourNumber, numberInput, includedButtons, progressbarLoading, textInputLayout, messageText);
        this.numberInput.setTag(null);
        // The include becomes a child of this binding only when present, yet later methods call it
        // without a null check.
        if (this.includedButtons != null) {
            this.setContainedBinding(includedButtons);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after the root tag is set, replacing the all-ones starting flags with 0x8 and
        // scheduling the first bind.
        invalidateAll();
    }
    /**
     * Own flags are checked under the lock; the include's hasPendingBindings() is called outside
     * it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the buttons include makes this binding report pending too, even when
        // its own flags are clear.
        if (includedButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // 0x8 sits above the change bits 0x1, 0x2 and 0x4, and only this bit makes
        // executeBindings() attach the text watcher.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated before the rebind request, so the executeBindingsOn() call at
        // the end of executeBindings() refreshes it in the same pass.
        includedButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the included buttons (flag 0x1) and 1 is the view model's codeInput (flag
     * 0x2), 2 its mobileNumberSource (the view model's flag 0x4). Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a new codeInput value arrives as local field 1 and sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedButtons((DualButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCodeInput((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMobileNumberSource((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedButtons(DualButtonBinding IncludedButtons, int fieldId) {
        // LiveData and include changes arrive with fieldId 0. Any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeInput(androidx.lifecycle.MutableLiveData ViewModelCodeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMobileNumberSource(androidx.lifecycle.MutableLiveData ViewModelMobileNumberSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change recorded while the
        // views update sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        String viewModelCodeInputGet = null;
        String verifyMessage = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateMobileViewModel viewModel = this.viewModel;
        // 0xe covers 0x2, 0x4 and 0x8, so codeInput is read again after its own change, a
        // mobileNumberSource change or a full invalidation. A change in the include alone (0x1)
        // skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData viewModelCodeInput = null;
            if (viewModel != null) {
                viewModelCodeInput = viewModel.codeInput;
            }
            // Field id 1 here pairs with case 1 in onFieldChange().
            updateLiveDataRegistration(1, viewModelCodeInput);
            if (viewModelCodeInput != null) {
                viewModelCodeInputGet = (String) viewModelCodeInput.getValue();
            }
            // 0xc is 0x4 or 0x8, so the message is rebuilt only after a mobileNumberSource change
            // or a full invalidation. For example, flags of 0x2 skip it and keep the old message
            // text.
            if ((dirtyFlags & 0xcL) != 0) {
                String shownNumber = null;
                if (viewModel != null) {
                    // The source is registered only when a view model is set; with none,
                    // shownNumber stays null and is still passed to the format call.
                    updateLiveDataRegistration(2, viewModel.mobileNumberSource);
                    String sourceNumber = (String) viewModel.mobileNumberSource.getValue();
                    // A nonnull source is masked with the argument 4; a null one falls back to the
                    // view model's mobileNumber, used unmasked.
                    if (sourceNumber != null) {
                        shownNumber = MaskingUtils.mask(4, sourceNumber);
                    } else {
                        shownNumber = viewModel.mobileNumber;
                    }
                }
                // The resource string is read through the message view's resources and formatted
                // with shownNumber as its single argument.
                verifyMessage = String.format(this.messageText.getResources().getString(R.string.update_mobile_verify), shownNumber);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This uses the same 0xe mask as the read above, so the field is set whenever
            // codeInput was read, including to null when no view model is set.
            TextViewBindingAdapter.setText(this.numberInput, viewModelCodeInputGet);
        }
        // 0x8 comes only from invalidateAll() or the all-ones starting value.
        if ((dirtyFlags & 0x8L) != 0) {
            // With null before, on and after callbacks, only callback16 reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, callback16);
        }
        // Only the 0x4 and 0x8 cases build verifyMessage, so this mask matches the block that
        // computes it.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, verifyMessage);
        }
        // The include is executed last on every pass, whatever bits were set.
        executeBindingsOn(includedButtons);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passing the owner to the include lets any LiveData bound there be observed with this
        // screen's lifecycle.
        super.setLifecycleOwner(owner);
        includedButtons.setLifecycleOwner(owner);
    }
    /**
     * Field initializers run right after the base constructor returns, so this callback exists
     * before the constructor body calls invalidateAll().
     */
    public final InverseBindingListener callback16 = () -> {
        // The typed code goes back to the view model's codeInput.
        if (viewModel != null) {
            // Setting the value fires the codeInput observer, which sets 0x2 and leads to a rebind
            // that writes the same text back. TextViewBindingAdapter.setText() leaves the field
            // alone when the text is unchanged, which ends the loop.
            viewModel.codeInput.setValue(TextViewBindingAdapter.getTextString(numberInput));
        }
    };
    /**
     * All bits start set, and the constructor's invalidateAll() overwrites them with 0x8 before
     * any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
