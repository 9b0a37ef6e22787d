/*
 * Binds a layout whose only mapped view is a ComposeView root, so there are no data expressions to
 * evaluate. The constructor takes slot 0 of a one-slot mapBindings result as the ComposeView and
 * tags the root with this binding. It then calls invalidateAll(), and the pass that follows runs
 * executeBindings(), which only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import sg.gov.lanmerel.parking.R;

public final class ComposeFragmentBinding extends ComposeViewBindingBase {

    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 1.
     */
    public long pendingFlags = -1L;

    public ComposeFragmentBinding(View view) {
        super(
                null,
                view,
                (ComposeView) mapBindings(null,
                        view, 1, null, null)[0]);

        this.composeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used, and it stays set until executeBindings() clears it.
            this.pendingFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object binding, int fieldValue) {
        return false;
    }
}
