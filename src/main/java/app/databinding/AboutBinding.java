/*
 * Binds an about screen that has no bound variables, so the class only wires views and tracks
 * whether a rebind is pending. The constructor maps the tagged views into an array and hands three
 * of the text views to BaseTextViewsBinding. It then registers itself on the root and calls
 * invalidateAll(), whose flag executeBindings() later just clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

public final class AboutBinding extends BaseTextViewsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
     * ScrollView, so ids start at 1.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.imageview_illustration, 1);
        idIndexMap.put(R.id.textview_last_updated, 2);
        idIndexMap.put(R.id.textview_app_version, 3);
        idIndexMap.put(R.id.copyright_statement, 4);
    }

    public long dirtyFlags = -1L;

    public AboutBinding(View root) {
        this(root, mapBindings(null, root, 5, null, idIndexMap));
    }

    private AboutBinding(View root, Object[] i) {
        // Slots go to the base constructor in the order 4, 3, 2; the illustration at slot 1 is not
        // kept.
        super(null, root,  (TextView) i[4],  (TextView) i[3],  (TextView) i[2]);
        ((ScrollView) i[0]).setTag(null);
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
