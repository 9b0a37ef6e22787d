/*
 * Shows up to three buttons and two text views from five inherited fields, and hides each view
 * whose text is null or empty. setActive() and invalidateAll() OR bits into dirtyFlags and request
 * a rebind. executeBindings() takes and clears the flags under the lock, then updates only the
 * views whose masks meet them. The hint text and the active flag together decide which of the
 * second and third buttons shows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.BR;
import sg.gov.lanmerel.parking.R;
import app.util.CommonUtils;

public final class ActionButtonsBinding extends BaseButtonsBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.textview_body, 6);
    }

    /**
     * Starting at -1 sets every bit, so the first executeBindings() pass treats every field as
     * changed.
     */
    public long dirtyFlags = -1L;

    public ActionButtonsBinding(View root) {
        this(root, mapBindings(null, root, 7, null, idIndexMap));
    }

    private ActionButtonsBinding(View root, Object[] i) {
        // Slots 3, 4 and 5 become the three buttons and slot 6 the body; slot 0, the root
        // LinearLayout, is not kept as a field.
        super(null, root, (MaterialButton) i[3], (MaterialButton) i[4], (MaterialButton) i[5], (TextView) i[6], (TextView) i[2], (TextView) i[1]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        ((LinearLayout) i[0]).setTag(null);
        bodyView.setTag(null);
        footerView.setTag(null);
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
        boolean hasSecondaryText = false;
        boolean currentActive  = false;
        boolean showSecondButton = false;
        // Fields are copied to locals once, so every step below reads the same value even if a
        // setter runs during the pass.
        final java.lang.String buttonSecondaryText = hintText;
        final java.lang.String primaryButtonText = labelText;
        final java.lang.String message = bodyText;
        final java.lang.Boolean active = enabledFlag;
        final java.lang.String title = titleText;

        // Mask 0x51 covers bit 0x1, bit 0x10 (set by setActive) and bit 0x40 (set by
        // invalidateAll()).
        if ((d & 0x51L) != 0) {
            // A null hint counts as length 0, so null and "" both lead to the second and third
            // buttons being hidden.
            int extraLength = buttonSecondaryText != null ? buttonSecondaryText.length() : 0;
            hasSecondaryText = extraLength > 0;
            if((d & 0x51L) != 0L) {
                // Bits 0x4000 and 0x10000 are set only for a non-empty hint, so the 0x14000 test
                // below reads the active flag only then, apart from the first pass, whose flags
                // start with every bit set.
                d |= hasSecondaryText ? 0x4000L:0x2000L;
                d |= hasSecondaryText ? 0x10000L:0x8000L;
            }
        }

        int primaryVisibility = 0;
        // Mask 0x44 includes 0x40 from invalidateAll(); a label "Pay" makes the first button
        // VISIBLE, while null or "" makes it GONE.
        if ((d & 0x44L) != 0) {
            int extraLength = primaryButtonText != null ? primaryButtonText.length() : 0;
            boolean hasPrimaryText = extraLength > 0;
            if((d & 0x44L) != 0L) {
                d |= hasPrimaryText ? 0x100L:0x80L;
            }
            primaryVisibility = hasPrimaryText ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int visibility3 = 0;
        if ((d & 0x48L) != 0) {
            int extraLength = message != null ? message.length() : 0;
            boolean hasMessage = extraLength > 0;
            if((d & 0x48L) != 0L) {
                d |= hasMessage ? 0x100000L:0x80000L;
            }
            visibility3 = hasMessage ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int visibility4 = 0;
        if ((d & 0x60L) != 0) {
            int extraLength = title != null ? title.length() : 0;
            boolean hasTitle = extraLength > 0;
            if((d & 0x60L) != 0L) {
                d |= hasTitle ? 0x40000L:0x20000L;
            }
            visibility4 = hasTitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((d & 0x14000L) != 0) {
            // A null flag counts as inactive, and the second button shows only when the hint is
            // non-empty and the flag is not true.
            currentActive = active == null ? false:active;
            showSecondButton = (d & 0x4000L) != 0 ? !currentActive : false;
        }

        int visibility = 0;
        int visibility2 = 0;
        if ((d & 0x51L) != 0) {
            // with a hint text the second button shows while inactive and the third while active
            if (!hasSecondaryText) {
                showSecondButton = false;
                currentActive = false;
            }
            if((d & 0x51L) != 0) {
                d |= showSecondButton ? 0x1000L:0x800L;
            }
            if((d & 0x51L) != 0) {
                d |= currentActive ? 0x400L:0x200L;
            }

            // Example: hint "Later" with active true gives second GONE and third VISIBLE; active
            // false or null gives second VISIBLE and third GONE; an empty hint hides both.
            visibility = showSecondButton ? android.view.View.VISIBLE : android.view.View.GONE;
            visibility2 = currentActive ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((d & 0x44L) != 0) {
            CommonUtils.setTextIfChanged( this.firstButton , primaryButtonText);
            this.firstButton.setVisibility(primaryVisibility);
        }
        // Both buttons share the hint text; mask 0x41 leaves out 0x10, so setActive() changes only
        // their visibility, not their text.
        if((d & 0x41L) != 0) {
            CommonUtils.setTextIfChanged( this.secondButton , buttonSecondaryText);
            CommonUtils.setTextIfChanged( this.thirdButton , buttonSecondaryText);
        }

        if((d& 0x51L)!=0) {
            this.secondButton.setVisibility(visibility);
            this.thirdButton.setVisibility(visibility2);
        }

        if ((d & 0x48L) != 0) {
            CommonUtils.setTextIfChanged( this.bodyView , message);
            this.bodyView.setVisibility(visibility3);
        }
        if ((d & 0x60L) != 0) {
            CommonUtils.setTextIfChanged( this.footerView , title);
            this.footerView.setVisibility(visibility4);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 falls inside every mask in executeBindings(), so the next pass rewrites every
            // view.
            dirtyFlags = 64L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.active is handled; any other id returns false to report that it was not taken.
        boolean variableSet = true;
        if (BR.active == variableId) {
            setActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final void setActive(@Nullable final java.lang.Boolean Active) {
        // The field is written before the flag is set, so the rebind requested below reads the new
        // value.
        this.enabledFlag = Active;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
