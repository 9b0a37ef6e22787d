/*
 * Binds a layout whose root is itself the only view, a TextView. With no variables, rebinding only
 * clears dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

public final class TextViewOnlyBinding extends SingleTextViewBinding {

    public long dirtyFlags;

    public TextViewOnlyBinding(View rootView) {
        super(
            (Object)null, rootView,
            (TextView) mapBindings(null, rootView, 1, null, null)[0]
        );

        this.dirtyFlags = -1L;
        // Clears the plain tag. The keyed tag set next is stored separately, so the binding stays
        // attached to the view.
        this.textView.setTag(null);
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
            this.dirtyFlags = 1L;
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
