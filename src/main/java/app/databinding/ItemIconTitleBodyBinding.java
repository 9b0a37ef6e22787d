package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sg.gov.lanmerel.parking.R;

/**
 * A layout with no bound values: j() always returns false and b() only clears the flags.
 */
public final class ItemIconTitleBodyBinding extends IconTitleBodyBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageview_icon, 1);
        sViewsWithIds.put(R.id.textview_title, 2);
        sViewsWithIds.put(R.id.textview_body, 3);
    }


    public ItemIconTitleBodyBinding(View root) {
        // Four slots: 0 is the root LinearLayout, and 1 to 3 are the icon, title and body views
        // from sViewsWithIds.
        this(root, androidx.databinding.m_2.i(root, 4, null, sViewsWithIds));
    }
    private ItemIconTitleBodyBinding(View root, Object[] bindings) {
        // Slot 3 goes to textViewBody and slot 2 to textViewTitle, matching the base constructor's
        // parameter order.
        super(null, root, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }
    @Override
    public final boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void g() {
        // 0x1 is the only flag this binding uses.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }


    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
