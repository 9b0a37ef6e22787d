/*
 * Inflates the form with UpdateMobileNumberBinding2's include and id tables, then wires two-way
 * text on numberInput. onFieldChange sets bits and executeBindings reads them. A view-model,
 * source or full-rebind bit re-reads mobileNumberSource and rebuilds the message; a full rebind
 * also attaches the text watcher; the button pair rebinds on every pass. numberInputListener
 * writes typed text back to the source, whose change then returns as bit 0x4.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;

/**
 * Binds the new-number form: the number input shows and sets the view model's
 * mobileNumberSource, and the message names the current number. The slots, and their tables, are
 * those of UpdateMobileNumberBinding2 (the code form, whose layout has the same views).
 */
public final class FragmentUpdateMobileNumberBinding extends UpdateMobileNumberBinding {

    /**
     * 0x1 the included buttons, 0x2 the view model, 0x4 mobileNumberSource, 0x8 a full rebind.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Writes the typed number back to mobileNumberSource.
     */
    public final InverseBindingListener numberInputListener = () -> {
        // With no view model the typed text is not stored anywhere.
        if (viewModel != null) {
            viewModel.mobileNumberSource.setValue(TextViewBindingAdapter.getTextString(numberInput));
        }
    };

    public FragmentUpdateMobileNumberBinding(View root) {
        // 9 is the slot count of the shared tables.
        this(root, mapBindings(null, root, 9, UpdateMobileNumberBinding2.INCLUDES, UpdateMobileNumberBinding2.sViewsWithIds));
    }

    private FragmentUpdateMobileNumberBinding(View root, Object[] bindings) {
        // The indexes come from UpdateMobileNumberBinding2's tables and must match them: 6 title,
        // 3 input, 4 buttons, 8 bar, 7 input layout, 2 message.
        super(null, root, (TextView) bindings[6], (TextInputEditText) bindings[3], (DualButtonBinding) bindings[4],
                (ProgressBar) bindings[8], (TextInputLayout) bindings[7], (TextView) bindings[2]);
        this.numberInput.setTag(null);
        // Registers the button pair as a child, so its changes arrive as local id 0 and it rebinds
        // with this binding.
        setContainedBinding(includedButtons);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the button pair also counts as pending here.
        return includedButtons.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, yet 0x8 also passes the 0xe test, so both blocks of
            // executeBindings run.
            dirtyFlags = 0x8L;
        }
        includedButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-object changes (fieldId 0) on local ids 0 and 1. E.g. (0, _, 0) sets
        // 0x1, (1, _, 0) sets 0x4, and (2, _, 0) returns false.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x4L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        UpdateMobileViewModel viewModel = this.viewModel;
        String newNumber = null;
        String message = null;
        // 0xe is 0x2 | 0x4 | 0x8; a lone 0x1 (a button change) skips the texts.
        if ((flags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData source = viewModel != null ? viewModel.mobileNumberSource : null;
            // Moves the observation at local id 1 to the current source, or drops it when there is
            // none, so later value changes set 0x4.
            updateLiveDataRegistration(1, source);
            newNumber = source != null ? (String) source.getValue() : null;
            message = this.messageText.getResources().getString(R.string.update_mobile_message,
                    viewModel != null ? viewModel.mobileNumber : null);
            TextViewBindingAdapter.setText(this.numberInput, newNumber);
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((flags & 0x8L) != 0) {
            // Attached only on a full rebind, not again on each text change.
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, numberInputListener);
        }
        // Runs on every pass, even when only the button bit was set.
        executeBindingsOn(includedButtons);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The button pair gets the same owner, so its LiveData is observed as well.
        includedButtons.setLifecycleOwner(owner);
    }
}
