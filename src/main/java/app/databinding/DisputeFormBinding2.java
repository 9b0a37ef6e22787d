/*
 * Two-way binds three text inputs to three MutableLiveData fields of a DisputeViewModel.
 * executeBindings() snapshots and clears the dirty bits. It then re-registers observers on the
 * fields those bits name, reads their values and pushes them into the inputs. onFieldChange()
 * turns a LiveData change at field index 0, 1 or 2 into bit 1, 2 or 4 for the next pass. In the
 * other direction, each InverseBindingListener copies an input's text back into its LiveData. The
 * watchers are attached only on a pass that carries bit 16; invalidateAll() sets that bit, and the
 * constructor ends with that call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.CommonUtils;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel;

public final class DisputeFormBinding2 extends DisputeFormBinding {

    /**
     * Holds slots 4 to 10, which come from view ids. Slots 0 to 3 are absent here; the constructor
     * reads them as the scroll root and the three text inputs.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // The two-way bindings: each input writes its text back to its view model field (description,
    // e-mail, mobile number).
    public final InverseBindingListener phoneListener = () -> {
        // Reads textInputFirst's current text. The write is skipped while there is no view model
        // or no LiveData, so text typed before a model exists is not stored.
        String text = TextViewBindingAdapter.getTextString(this.textInputFirst);
        if (this.viewModel != null && this.viewModel.attachmentInput != null) {
            this.viewModel.attachmentInput.setValue(text);
        }
    };
    public final InverseBindingListener emailListener = () -> {
        String text = TextViewBindingAdapter.getTextString(this.textInputSecond);
        if (this.viewModel != null && this.viewModel.detailsInput != null) {
            this.viewModel.detailsInput.setValue(text);
        }
    };
    public final InverseBindingListener nameListener = () -> {
        String text = TextViewBindingAdapter.getTextString(this.textInputThird);
        if (this.viewModel != null && this.viewModel.reasonInput != null) {
            this.viewModel.reasonInput.setValue(text);
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll() overwrites it with 16
     * before any pass runs.
     */
    public long pendingFlags = -1L;

    static {
        viewIds.put(R.id.layout_content, 4);
        viewIds.put(R.id.text_input_mobile_number, 5);
        viewIds.put(R.id.text_input_email, 6);
        viewIds.put(R.id.textview_dispute_type, 7);
        viewIds.put(R.id.text_input_description, 8);
        viewIds.put(R.id.button_submit, 9);
        viewIds.put(R.id.progressbar_loading, 10);
    }

    public DisputeFormBinding2(View view) {
        // Eleven slots: slot 0 is cast to the NestedScrollView, slots 1 to 3 are the inputs and
        // slots 4 to 10 are the id-mapped views.
        this(
                view,
                mapBindings(null,
                        view, 11, null, viewIds));
    }

    private DisputeFormBinding2(View view, Object[] objects) {
        // Argument order follows the base constructor, not slot order. For example, objects[9],
        // mapped from R.id.button_submit, comes first.
        super(
                null,
                view,
                (MaterialButton) objects[9],
                (TextInputEditText) objects[3],
                (TextInputEditText) objects[2],
                (TextInputEditText) objects[1],
                (ProgressBar) objects[10],
                (TextInputLayout) objects[8],
                (TextInputLayout) objects[6],
                (TextInputLayout) objects[5],
                (TextView) objects[7]);

        // Unbound view, cast only to verify its type.
        LinearLayout contentLayout = (LinearLayout) objects[4];
        // Clears the tags of the three inputs and of the scroll view in slot 0; the root view then
        // carries this binding under R.id.dataBinding.
        this.textInputFirst.setTag(null);
        this.textInputSecond.setTag(null);
        this.textInputThird.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must come last: it sets bit 16 and schedules the first pass, which fills the inputs and
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copies and clears the bits together under the lock. A LiveData change that arrives
        // during the pass then sets a fresh bit for another pass instead of being wiped.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Read once for the pass. If it is null, every registration below is dropped and each
        // input is handed null.
        DisputeViewModel model = this.viewModel;
        String reason = null;
        String attachment = null;
        String details = null;
        // Bits: 1 reason, 2 attachment, 4 details, 16 from invalidateAll(). Bit 8 is set here only by the
        // initial -1. Example: 25 = 1 + 8 + 16, so a reason change or a full pass both reach this
        // branch.
        if ((flags & 31L) != 0L) {
            // Trace: a reason change alone gives flags 1. 1 & 25 is 1, so this branch runs, while
            // 1 & 26 and 1 & 28 are 0, so only textInputThird is rewritten below.
            if ((flags & 25L) != 0L) {
                androidx.lifecycle.MutableLiveData reasonData;
                if (model != null) {
                    reasonData = model.reasonInput;
                } else {
                    reasonData = null;
                }

                // Moves observation to this LiveData, or removes it when the LiveData is null.
                // Later changes to it then reach onFieldChange as field index 0 and set bit 1.
                updateLiveDataRegistration(0, reasonData);
                if (reasonData != null) {
                    reason = (String) reasonData.getValue();
                }
            }

            if ((flags & 26L) != 0L) {
                androidx.lifecycle.MutableLiveData attachmentData;
                if (model != null) {
                    attachmentData = model.attachmentInput;
                } else {
                    attachmentData = null;
                }

                // Field index 1, whose changes set bit 2.
                updateLiveDataRegistration(1, attachmentData);
                if (attachmentData != null) {
                    attachment = (String) attachmentData.getValue();
                }
            }

            if ((flags & 28L) != 0L) {
                androidx.lifecycle.MutableLiveData detailsData;
                if (model != null) {
                    detailsData = model.detailsInput;
                } else {
                    detailsData = null;
                }

                // Field index 2, whose changes set bit 4.
                updateLiveDataRegistration(2, detailsData);
                if (detailsData != null) {
                    details = (String) detailsData.getValue();
                }
            }
        }

        // textInputFirst shows attachmentInput, the same field phoneListener writes back to.
        if ((flags & 26L) != 0L) {
            CommonUtils.setTextIfChanged(this.textInputFirst, attachment);
        }

        // Bit 16 is set only by invalidateAll() and the initial -1. The watchers are therefore attached on a
        // full pass, not on every field change.
        if ((flags & 16L) != 0L) {
            CommonUtils.setTextWatcher(this.textInputFirst, this.phoneListener);
            CommonUtils.setTextWatcher(this.textInputSecond, this.emailListener);
            CommonUtils.setTextWatcher(this.textInputThird, this.nameListener);
        }

        if ((flags & 28L) != 0L) {
            CommonUtils.setTextIfChanged(this.textInputSecond, details);
        }

        if ((flags & 25L) != 0L) {
            CommonUtils.setTextIfChanged(this.textInputThird, reason);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit awaits executeBindings(), including bit 16 from invalidateAll().
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 16 is in every mask in executeBindings(), so the next
            // pass rereads all three fields and reattaches the watchers.
            this.pendingFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declines every variable id, so nothing reaches viewModel through this path.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object binding, int fieldValue) {
        androidx.lifecycle.MutableLiveData liveData;

        // Each observed live data field marks its own dirty bit.
        switch (fieldIndex) {
            case 0:
                liveData = (androidx.lifecycle.MutableLiveData) binding;
                // Only a fieldValue of 0 marks the bit and returns true, which lets the base class
                // schedule a rebind. Any other value leaves the flags untouched.
                if (fieldValue != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }


                    return true;
                }
            case 1:
                liveData = (androidx.lifecycle.MutableLiveData) binding;
                if (fieldValue != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.pendingFlags |= 2L;
                    }

                    return true;
                }
            case 2:
                liveData = (androidx.lifecycle.MutableLiveData) binding;
                if (fieldValue != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.pendingFlags |= 4L;
                    }

                    return true;
                }
            default:
                // Only indexes 0 to 2 are registered in executeBindings(), so any other index is
                // ignored.
                return false;
        }
    }
}
