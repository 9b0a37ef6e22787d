/*
 * Binds a notification layout made of a header text and a container inside a root LinearLayout. It
 * has no variables. The constructor maps three slots, clears the root's tag, stores itself on the
 * root and invalidates; after that, executeBindings only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

public final class NotificationBinding extends PlainBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the views with ids; slot 0 is the root.
        viewsWithIds.put(R.id.textview_notification_header, 1);
        viewsWithIds.put(R.id.layout_notifications, 2);
    }

    public long dirtyFlags;

    public NotificationBinding(View view) {
        this(
            view,
            mapBindings(null, view, 3, null, viewsWithIds)
        );
    }

    private NotificationBinding(View view, Object[] objects) {
        super(null, view);

        dirtyFlags = -1L;

        final LinearLayout layoutNotifications = (LinearLayout) objects[2];
        final TextView notification = (TextView) objects[1];

        ((LinearLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so the first frame calls executeBindings.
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables, so every id is refused by returning false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object childBinding, int localFieldId2) {
        return false;
    }
}
