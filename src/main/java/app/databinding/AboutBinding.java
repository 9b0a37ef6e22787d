package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Has no variables. The illustration at slot 1 is looked up but not kept.
 */
public final class AboutBinding extends BaseTextViewsBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.imageview_illustration, 1);
        idIndexMap.put(R.id.textview_last_updated, 2);
        idIndexMap.put(R.id.textview_app_version, 3);
        idIndexMap.put(R.id.copyright_statement, 4);
    }

    public long dirtyFlags = -1L;

    public AboutBinding(View root) {
        @NonNull final Object[] i = ViewDataBinding.i(root, 5, null, idIndexMap);
        super(null, root,  (TextView) i[4],  (TextView) i[3],  (TextView) i[2]);
        ((ScrollView) i[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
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
