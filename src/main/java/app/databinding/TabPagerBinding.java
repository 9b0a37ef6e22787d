/*
 * Binds a tabbed pager layout that has no variables or observed data. Mapping fills three slots:
 * the root constraint layout, the pager and the tab layout, and the last two go to the parent. The
 * only dirty bit comes from invalidateAll, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import sg.gov.lanmerel.parking.R;

public final class TabPagerBinding extends TabPagerBaseBinding  {

    /**
     * Slot 1 is the pager and slot 2 the tab layout; the constructor passes them to the parent in
     * reverse order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }
    public long mDirtyFlags = -1L;


    public TabPagerBinding(View view) {

        this(null, view, mapBindings(null, view, 3, null, sViewsWithIds));
    }
    private TabPagerBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TabLayout) bindings[2], (ViewPager2) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up later from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
