package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.gov.lanmerel.parking.R;

/**
 * Has no variables. Slot 1 is the tab layout, slot 2 the pager and slot 0 the root LinearLayout.
 */
public final class TabLayoutPagerBinding extends TabsBaseBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.tab_layout, 1);
        idIndexMap.put(R.id.viewpager, 2);
    }

    public long dirtyFlags = -1L;

    public TabLayoutPagerBinding(View root) {
        @NonNull final Object[] i = ViewDataBinding.i(root, 3, null, idIndexMap);
        super(null, root, (TabLayout) i[1], (ViewPager2) i[2]);
        ((LinearLayout) i[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
            // With nothing bound, a pass only clears the pending flags.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void g() {
        synchronized (this) {
            // A non-zero value makes e() report pending work until the next b().
            dirtyFlags = 1L;
        }
        l();
    }
    @Override
    public final boolean j(final int localFieldId, int i, final Object obj) {
        return false;
    }
}
