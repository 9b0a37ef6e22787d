package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import sg.gov.lanmerel.parking.R;

/**
 * Binds the loading toolbar. The internet status include is its only child, tracked as local field
 * id 0.
 */
public final class AccountSwitchLoadingBinding extends BaseToolbarBinding {

    public static final g.e_2 INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit 0: internet status binding, bit 1: full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Must equal the slot count of 6 passed to i() in the public constructor.
        INCLUDES = new g.e_2(6);
        final String[] includeLayouts = new String[]{"layout_internet_connection_status"};
        // Slot 1 is the one the private constructor casts to SingleTextViewBinding.
        INCLUDES.M(0, new int[]{1}, new int[]{R.layout.layout_internet_connection_status}, includeLayouts);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_layout, 2);
        // Slots must match the constructor casts: 3 is the MaterialToolbar and 5 is the
        // ProgressBar.
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.button_switch_account, 4);
        VIEWS_WITH_IDS.put(R.id.progressbar_loading, 5);
    }

    public AccountSwitchLoadingBinding(final View root) {
        // 6 is one more than the highest slot used, which is 5.
        this(null, root, i(root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private AccountSwitchLoadingBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (SingleTextViewBinding) bindings[1], (ProgressBar) bindings[5], (MaterialToolbar) bindings[3]);
        // b(), e(), g() and m() call internetStatus with no null check, so the layout must supply
        // this include.
        if (internetStatus != null) {
            internetStatus.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        internetStatus.c();
    }

    @Override
    public boolean e() {
        // Own flags are checked under the lock, and the child is asked only after the lock is
        // released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (internetStatus.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 0 so that only the full-rebind bit
            // is left.
            mDirtyFlags = 0x2L;
        }
        internetStatus.g();
        l();
    }

    @Override
    public boolean j(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeInternetStatus((SingleTextViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInternetStatus(final SingleTextViewBinding SingleTextViewBinding, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 of the include marks bit 0. Other ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void m(androidx.lifecycle.e0_2 lifecycleOwner) {
        super.m(lifecycleOwner);
        // The owner is also passed to the include so that it shares this binding's owner.
        internetStatus.m(lifecycleOwner);
    }
}
