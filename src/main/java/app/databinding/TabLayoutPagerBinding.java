/*
 * Binds a layout holding a TabLayout and a ViewPager2 with no bound variables. The constructor
 * maps the tagged views into a three-slot array and gives the tab layout and pager to
 * TabsBaseBinding. It then registers itself on the root and calls invalidateAll(), whose flag
 * executeBindings() later clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.gov.lanmerel.parking.R;

public final class TabLayoutPagerBinding extends TabsBaseBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.tab_layout, 1);
        idIndexMap.put(R.id.viewpager, 2);
    }

    public long dirtyFlags = -1L;

    public TabLayoutPagerBinding(View root) {
        this(root, mapBindings(null, root, 3, null, idIndexMap));
    }

    private TabLayoutPagerBinding(View root, Object[] i) {
        // Slot 0 is the root LinearLayout, whose tag is cleared below; slots 1 and 2 are the tab
        // layout and pager from idIndexMap.
        super(null, root, (TabLayout) i[1], (ViewPager2) i[2]);
        ((LinearLayout) i[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, the pass only clears the flag, so hasPendingBindings() turns
        // false.
        synchronized (this) {
            dirtyFlags = 0;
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
            // A non-zero value makes hasPendingBindings() report pending work until the next
            // executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
