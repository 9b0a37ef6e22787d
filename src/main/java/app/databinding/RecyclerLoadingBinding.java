package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

/**
 * Has no variables to bind. It only holds the progress bar and recycler view.
 */
public final class RecyclerLoadingBinding extends BaseRecyclerBinding {

    /**
     * Each id maps to the slot read back from the array in the constructor. Slot 0 is the root
     * layout.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.recyclerView, 1);
        idIndexMap.put(R.id.progressbar_loading, 2);
    }

    public long dirtyFlags = -1L;

    public RecyclerLoadingBinding(View root) {
        @NonNull final Object[] i = ViewDataBinding.i(root, 3, null, idIndexMap);
        super(null, root, (ProgressBar) i[2], (RecyclerView) i[1]);
        ((ConstraintLayout) i[0]).setTag(null);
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
