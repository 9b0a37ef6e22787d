/*
 * Finds the banner's views through viewsWithIds and hands them to WarningMessageBaseBinding, with
 * the root row filling the contentLayout field. Nothing is observed, so dirtyFlags is a single bit
 * that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.R;

/**
 * Binds layout_warning_message: the root LinearLayout is contentLayout, with the icon, the message
 * and the action button below it. It has no bindable values.
 */
public final class LayoutWarningMessageBinding extends WarningMessageBaseBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot indexes: warning_icon 1, warning_text 2, warning_action 3. Slot 0 is the root,
        // which mapBindings fills without an entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.warning_icon, 1);
        viewsWithIds.put(R.id.warning_text, 2);
        viewsWithIds.put(R.id.warning_action, 3);
    }

    public long dirtyFlags;

    public LayoutWarningMessageBinding(View view) {
        // 4 slots: the root plus three id'd views.
        this(view, mapBindings(null, view, 4, null, viewsWithIds));
    }

    private LayoutWarningMessageBinding(View view, Object[] objects) {
        // The super order differs from slot order: the icon (1) comes before the root (0), then
        // the text (2) and the button (3).
        super(view, (ImageView) objects[1], (LinearLayout) objects[0], (TextView) objects[2]
            , (MaterialButton) objects[3], null);
        dirtyFlags = -1L;
        // contentLayout is the root. Its plain tag is cleared here, and the keyed binding tag set
        // next is separate, so it is not undone.
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
