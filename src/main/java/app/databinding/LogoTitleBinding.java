/*
 * Binds a ScrollView-rooted layout with a logo image and a title. mapBindings fills three slots:
 * the logo becomes the ImageViewBinding field, and the title is only type-checked. Since the
 * binding takes no variables, a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

public final class LogoTitleBinding extends ImageViewBinding {

    /**
     * Slot 1 is the logo and slot 2 the title; slot 0 holds the root view.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        LogoTitleBinding.viewIdMap.put(R.id.imageview_logo_parking, 1);
        LogoTitleBinding.viewIdMap.put(R.id.textview_title, 2);
    }


    public LogoTitleBinding(View rootView) {
        this(
            rootView, mapBindings(null, rootView, 3, null, LogoTitleBinding.viewIdMap)
        );
    }

    private LogoTitleBinding(View rootView, final Object[] views) {
        super(
            (Object)null, rootView,
            (ImageView)views[1]
        );

        // Checks the type of the mapped view that has no field of its own.
        TextView titleView = (TextView)views[2];
        // Set before invalidateAll, which lowers it to 1 and calls requestRebind.
        this.dirtyFlags = -1L;
        ((ScrollView)views[0]).setTag(null);
        // Records this binding on the root under the dataBinding key, so it can be found from the
        // view.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
