/*
 * Binds item_notification, whose single slot is the root row. The constructor clears that row's
 * plain tag, stores this binding under R.id.dataBinding and calls invalidateAll. The one flag bit
 * then stays set, and hasPendingBindings stays true, until executeBindings runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

/**
 * Binds item_notification, a row with no bindable values, so executeBindings only clears the flag.
 */
public final class ItemNotificationBinding extends PlainBinding {

    public long dirtyFlags;

    public ItemNotificationBinding(View view) {
        this(view, mapBindings(null, view, 1, null, null));
    }

    private ItemNotificationBinding(View view, Object[] objects) {
        // The base keeps no views, only the root.
        super(null, view);
        dirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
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
        // Every variable id is refused, since there are none.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change schedules a rebind.
        return false;
    }
}
