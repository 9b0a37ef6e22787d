/*
 * Binds a layout with a RecyclerView and a loading ProgressBar and no bound variables. The
 * constructor maps the tagged views, hands the bar and the list to FragmentPdfRendererBinding,
 * registers itself on the root and calls invalidateAll(). executeBindings() only clears
 * dirtyFlags, which is the value hasPendingBindings() reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentPdfRendererBinding;
import sg.gov.lanmerel.parking.R;

public final class RecyclerLoadingBinding extends FragmentPdfRendererBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        // Slot 0 is the root ConstraintLayout and the list and bar take slots 1 and 2, so
        // mapBindings needs an array of 3.
        idIndexMap.put(R.id.recyclerView, 1);
        idIndexMap.put(R.id.progressbar_loading, 2);
    }

    public long dirtyFlags = -1L;

    public RecyclerLoadingBinding(View root) {
        this(root, mapBindings(null, root, 3, null, idIndexMap));
    }

    private RecyclerLoadingBinding(View root, Object[] i) {
        // The base constructor takes the bar first, from slot 2, then the list, from slot 1.
        super(null, root, (ProgressBar) i[2], (RecyclerView) i[1]);
        ((ConstraintLayout) i[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
