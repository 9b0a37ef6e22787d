/*
 * Shows a title, subtitle, icon and icon description taken from the public fields of
 * IconItemBinding. Nothing is observed. executeBindings copies the four fields and pushes each one
 * whose bit is set. Here only invalidateAll sets a bit, 0x10, which every mask includes, so new
 * field values reach the views on the pass after invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.util.CommonUtils;
import sg.gov.lanmerel.parking.R;

public final class IconCaptionBinding extends IconItemBinding  {

    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    public long mDirtyFlags;

    public IconCaptionBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 4, null, null));
    }

    private IconCaptionBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1]);
        mDirtyFlags = -1;
        ((GridLayout) bindings[0]).setTag(null);
        // Slot numbers are offset from the names: mboundView1 comes from slot 2 and shows
        // subtitle, and mboundView2 comes from slot 3 and shows title. Slot 1 is the icon handed
        // to the base class.
        mboundView1 = (TextView) bindings[2];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[3];
        mboundView2.setTag(null);
        iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = null;
        Drawable icon = null;
        java.lang.String contentDescription = null;
        java.lang.String subtitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = this.title;
        contentDescription = this.contentDescription;
        subtitle = this.subtitle;
        icon = this.icon;
        // The bits per value are 0x1 title, 0x2 description, 0x4 subtitle and 0x8 icon. Each mask
        // also includes 0x10, so a full pass sets all four values.
        if ((dirtyFlags & 0x14L) != 0) {
            CommonUtils.setTextIfChanged(this.mboundView1, subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            CommonUtils.setTextIfChanged(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
    }
}
