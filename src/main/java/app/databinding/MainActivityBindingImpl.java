/*
 * Binds the main screen: the toolbar, an app bar, a bottom navigation view, a progress bar and an
 * included connection status layout held in internetStatus. This binding has no bound expressions
 * of its own, but it forwards each step to the included binding: invalidateAll(),
 * hasPendingBindings(), setLifecycleOwner() and executeBindings() all reach internetStatus. A
 * change reported by the included binding arrives in onFieldChange() as local field 0 and sets bit
 * 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.ActivityMainBinding;
import sg.gov.lanmerel.parking.R;

public final class MainActivityBindingImpl extends ActivityMainBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 matches the number of binding slots passed to mapBindings().
        includes = new IncludedLayouts(8);
        String[] stringArray = new String[]{"layout_internet_connection_status"};
            // The view in slot 0 holds one include of layout_internet_connection_status, and its
            // binding goes into slot 1.
            includes.setIncludes(
            0
            ,stringArray
            ,new int[]{1}
            ,new int[]{R.layout.layout_internet_connection_status}
            );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.button_switch_account, 4);
        sViewsWithIds.put(R.id.nav_host_container, 5);
        sViewsWithIds.put(R.id.bottom_nav_view, 6);
        sViewsWithIds.put(R.id.progressbar_loading, 7);
    }

    public MainActivityBindingImpl(View root) {
        this(root, mapBindings(null, root, 8, includes, sViewsWithIds));
    }
    private MainActivityBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (BottomNavigationView) bindings[6]
            , (ImageButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (SingleTextViewBinding) bindings[1]
            , (ProgressBar) bindings[7]
            , (MaterialToolbar) bindings[3]
            , (AppBarLayout) bindings[2]
            );
        this.contentLayout.setTag(null);
        // the included layout reports its changes to this binding
        androidx.databinding.ViewDataBinding contained = this.internetStatus;
        // Registration only happens when the include was inflated and a binding was found for it.
        if (contained != null) {
            setContainedBinding(contained);
        }
        root.setTag(R.id.dataBinding, this);
        // The field initializer set mDirtyFlags to all ones. invalidateAll() narrows it to bit 0x2, which has
        // no field behind it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then any pending work in the included binding is run.
        executeBindingsOn(internetStatus);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either this binding or the included one has work left.
        if (internetStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so one full pass refreshes both.
        internetStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        internetStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable is accepted.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, internetStatus, is watched. Its whole-object change (fieldId 0) sets
        // 0x1, and anything else is ignored.
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): internetStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
