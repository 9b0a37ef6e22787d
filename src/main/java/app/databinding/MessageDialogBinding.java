/*
 * Binds a message dialog: five settable variables plus a titleText field are turned into text and
 * visibility on six views, and a warning-message include is refreshed in the same pass. Each
 * setter stores its value, sets its own bit in mDirtyFlags and schedules a rebind.
 * executeBindings() takes and clears the bits under the lock, then updates only the views whose
 * mask meets a set bit. invalidateAll() sets the full-rebind bit, which every mask contains, and
 * invalidates the include; change notices from the include mark bit 0 through onFieldChange().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.BR;
import sg.gov.lanmerel.parking.R;

public final class MessageDialogBinding extends BaseMessageBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final TextView subtitleView;
    public final TextView actionView;

    // Bit 0: warning message binding, bits 1-6: variables, bit 7: full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Must equal the slot count of 10 passed to mapBindings(). Slot 9, the close button, is the highest
        // index used.
        INCLUDES = new IncludedLayouts(10);
        final String[] includeLayouts = new String[]{"layout_warning_message"};
        // The view in slot 1 holds the layout_warning_message include, and its binding goes to
        // slot 8.
        INCLUDES.setIncludes(1, includeLayouts, new int[]{8}, new int[]{R.layout.layout_warning_message});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.button_close, 9);
    }

    public MessageDialogBinding(final View root) {
        this(null, root, mapBindings(null, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private MessageDialogBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        // Slot order differs from parameter order: 9 is the close button, 6 and 7 the buttons, 2
        // the icon, 8 the include and 5 the message view.
        super(bindingComponent, root, (ImageButton) bindings[9], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (ImageView) bindings[2], (WarningMessageBaseBinding) bindings[8], (TextView) bindings[5]);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        iconView.setTag(null);
        // executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() call warningMessage with no null check, so the layout must supply
        // this include.
        if (warningMessage != null) {
            setContainedBinding(warningMessage);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slots 3 and 4 are kept only in this class, as subtitleView and actionView.
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        actionView = (TextView) bindings[4];
        actionView.setTag(null);
        messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
        final java.lang.String titleText = this.titleText;
        final java.lang.String actionText = this.actionText;
        final android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        final java.lang.Boolean visibleFlag = this.visibleFlag;
        final java.lang.String messageText = this.messageText;
        final java.lang.String subtitleText = this.subtitleText;
        // Null and empty strings both count as absent: null gives 0 > 0, which is false, and "OK"
        // gives 2 > 0, which is true.
        final boolean titleTextNotNullTitleTextLengthGt0 = ((titleText != null) ? (titleText.length()) : 0) > 0;
        final boolean actionTextNotNullActionTextLengthGt0 = ((actionText != null) ? (actionText.length()) : 0) > 0;
        final boolean messageTextNotNullMessageTextLengthGt0 = ((messageText != null) ? (messageText.length()) : 0) > 0;
        final boolean subtitleTextNotNullSubtitleTextLengthGt0 = ((subtitleText != null) ? (subtitleText.length()) : 0) > 0;

        // 0x82 means bit 1 or the full-rebind bit 7. Every mask below includes 0x80, so after invalidateAll()
        // all views are rewritten.
        if ((dirtyFlags & 0x82L) != 0) {
            if (titleTextNotNullTitleTextLengthGt0) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if (messageTextNotNullMessageTextLengthGt0) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if (subtitleTextNotNullSubtitleTextLengthGt0) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if (actionTextNotNullActionTextLengthGt0) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            dirtyFlags |= (visibleFlag != null && visibleFlag) ? 0x20000L : 0x10000L;
        }

        // Absent text maps to View.GONE and present text to View.VISIBLE, so an empty action text
        // hides primaryButton instead of showing a blank button.
        final int titleTextNotNullTitleTextLengthGt0VIEWGONEVISIBLE = titleTextNotNullTitleTextLengthGt0 ? View.VISIBLE : View.GONE;
        final int subtitleTextNotNullSubtitleTextLengthGt0VIEWGONEVISIBLE = subtitleTextNotNullSubtitleTextLengthGt0 ? View.VISIBLE : View.GONE;
        final int actionTextNotNullActionTextLengthGt0VIEWGONEVISIBLE = actionTextNotNullActionTextLengthGt0 ? View.VISIBLE : View.GONE;
        // Unboxes visibleFlag with null read as false, so messageView is shown only for
        // Boolean.TRUE.
        final boolean visibleFlagGetViewVISIBLEGone = (visibleFlag != null) ? visibleFlag : false;
        final int visibleFlagGetViewVISIBLEGoneVIEWGONEVISIBLE = visibleFlagGetViewVISIBLEGone ? View.VISIBLE : View.GONE;
        final int messageTextNotNullMessageTextLengthGt0VIEWGONEVISIBLE = messageTextNotNullMessageTextLengthGt0 ? View.VISIBLE : View.GONE;

        // Mask 0x90 is bit 4, set by setActionText(), plus the full-rebind bit. For example,
        // setActionText("Pay") sets 0x10, this block runs and primaryButton shows "Pay";
        // setActionText("") hides it.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, actionText);
            this.primaryButton.setVisibility(actionTextNotNullActionTextLengthGt0VIEWGONEVISIBLE);
        }
        // titleText drives secondaryButton's text and visibility under bit 1.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, titleText);
            this.secondaryButton.setVisibility(titleTextNotNullTitleTextLengthGt0VIEWGONEVISIBLE);
        }
        // The drawable is set even when null, which clears the image.
        if ((dirtyFlags & 0x84L) != 0) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        // messageText, bit 6, fills subtitleView and hides it when absent.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, messageText);
            this.subtitleView.setVisibility(messageTextNotNullMessageTextLengthGt0VIEWGONEVISIBLE);
        }
        // subtitleText, bit 3, fills actionView and hides it when absent.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, subtitleText);
            this.actionView.setVisibility(subtitleTextNotNullSubtitleTextLengthGt0VIEWGONEVISIBLE);
        }
        // Only visibility is written here; this binding never sets messageView's text.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.messageView.setVisibility(visibleFlagGetViewVISIBLEGoneVIEWGONEVISIBLE);
        }
        // Runs after this binding's own views, so the include is current when executeBindings()
        // returns.
        executeBindingsOn(warningMessage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone also counts, so callers see the dialog as dirty until
        // both are bound.
        if (warningMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        warningMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on BR ids to the matching setter. A value of the wrong type makes the cast
        // throw ClassCastException, and an id matching no branch returns false with nothing
        // stored.
        if (BR.subtitleText == variableId) {
            setSubtitleText((String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.actionText == variableId) {
            setActionText((String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.messageText == variableId) {
            setMessageText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWarningMessage((WarningMessageBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0 and counts as handled; other ids return false.
     */
    private boolean onChangeWarningMessage(final WarningMessageBaseBinding WarningMessageBaseBinding, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        warningMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSubtitleText(final String SubtitleText) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 3
        // also sees the new text.
        this.subtitleText = SubtitleText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged() tells registered listeners of the change, and requestRebind()
        // then schedules executeBindings().
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setIcon(final android.graphics.drawable.Drawable Icon) {
        // Bit 2 marks the icon; a null drawable is stored and later clears iconView.
        this.iconDrawable = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setActionText(final String ActionText) {
        // Bit 4 selects the primaryButton update in executeBindings().
        this.actionText = ActionText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setVisible(final Boolean Visible) {
        // Null is accepted here and treated as false by executeBindings().
        this.visibleFlag = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setMessageText(final String MessageText) {
        // Bit 6 selects the subtitleView update in executeBindings().
        this.messageText = MessageText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
