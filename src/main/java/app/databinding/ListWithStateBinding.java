/*
 * Holds a list screen made of a recycler view, a loading bar and two included layouts, a warning
 * message and an empty state. It binds no values of its own: each pass clears the flags and runs
 * both includes' passes, and invalidateAll and hasPendingBindings likewise forward to them. It
 * uses the include constructor of ListStateBinding, so textMessage and imageView hold the binding
 * objects that its casts expect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class ListWithStateBinding extends ListStateBinding  {

    @NonNull
    public static final IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Six slots: 0 is the root constraint layout, 1 the warning include and 2 the empty-state
        // include, with 3 to 5 the views found by id. Both includes are declared under slot 0, in
        // slot order.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_warning_message", "layout_empty_state"}, new int[]{1, 2}, new int[]{R.layout.layout_warning_message, R.layout.layout_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_list, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.progressbar_loading, 5);
    }

    public ListWithStateBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 6, sIncludes, sViewsWithIds));
    }

    private ListWithStateBinding(View root, Object[] bindings) {
        super(null, root, (IconTitleBodyBaseBinding) bindings[2], (LinearLayout) bindings[3], (LayoutWarningMessageBinding) bindings[1]);
        // Cast only to check the types of the views that have no field of their own.
        ProgressBar loadingBar = (ProgressBar) bindings[5];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        mDirtyFlags = -1;
        // Both includes become contained bindings of this one. onFieldChange maps local field 0 to
        // the empty-state include and 1 to the warning.
        androidx.databinding.ViewDataBinding iconTitleBody = (IconTitleBodyBaseBinding) this.imageView;
        if (iconTitleBody != null) {
            setContainedBinding(iconTitleBody);
        }
        androidx.databinding.ViewDataBinding warning = (LayoutWarningMessageBinding) this.textMessage;
        if (warning != null) {
            setContainedBinding(warning);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (((LayoutWarningMessageBinding) textMessage).hasPendingBindings()) {
            return true;
        }
        if (((IconTitleBodyBaseBinding) imageView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Only bit 0x4 is set here; the includes are invalidated separately, so their own
                // next passes refresh everything.
                mDirtyFlags = 0x4L;
        }
        ((LayoutWarningMessageBinding) textMessage).invalidateAll();
        ((IconTitleBodyBaseBinding) imageView).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits 0x1 and 0x2 record a change in an include. No code here tests them; they only make
        // mDirtyFlags non-zero, so hasPendingBindings reports true until the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeIconTitleBody((IconTitleBodyBaseBinding) object, fieldId);
            case 1 :
                return onChangeWarning((LayoutWarningMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconTitleBody(IconTitleBodyBaseBinding IconTitleBody, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWarning(LayoutWarningMessageBinding Warning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The warning runs first, then the empty state, and each include applies only its own
        // pending changes.
        executeBindingsOn((LayoutWarningMessageBinding) textMessage);
        executeBindingsOn((IconTitleBodyBaseBinding) imageView);
    }
}
