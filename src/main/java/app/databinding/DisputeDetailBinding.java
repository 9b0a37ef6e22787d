/*
 * Binds a ScrollView-rooted detail layout: mapBindings fills eleven slots, the root in slot 0 and
 * ten views found by id in slots 1 to 10, and the constructor hands those views to the base
 * binding. setVariable accepts no variable and onFieldChange reacts to no field, so the only state
 * is dirtyFlags. The constructor marks it nonzero and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

public final class DisputeDetailBinding extends DisputeDetailBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so ids start at 1; for example, textview_reference_id fills slot 3.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        DisputeDetailBinding.viewIdMap.put(R.id.layout_content, 1);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_dispute_start_date, 2);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_reference_id, 3);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_dispute_type, 4);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_dispute_description, 5);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_dispute_status, 6);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_dispute_remarks_title, 7);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_dispute_remarks, 8);
        DisputeDetailBinding.viewIdMap.put(R.id.textview_dispute_closed_date, 9);
        DisputeDetailBinding.viewIdMap.put(R.id.progressbar_loading, 10);
    }

    public DisputeDetailBinding(final View view) {
        this(
            view, mapBindings(null, view, 11, null, DisputeDetailBinding.viewIdMap)
        );
    }

    private DisputeDetailBinding(final View rootView, final Object[] array) {
        // Views go in the base constructor's parameter order, not slot order: after slot 1 and
        // slot 10 come slots 9, 5, 8, 7, 2, 6, 4, 3.
        super(
            (Object)null, rootView, (LinearLayout)array[1], (ProgressBar)array[10], (TextView)array[9], (TextView)array[5],
            (TextView)array[8], (TextView)array[7], (TextView)array[2], (TextView)array[6], (TextView)array[4],
            (TextView)array[3]
        );
        this.dirtyFlags = -1L;
        ((ScrollView)array[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind, and requestRebind schedules the pass that
            // resets it to 0.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
