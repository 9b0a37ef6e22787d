/*
 * Binds a layout whose root is itself the WebView. Mapping uses one slot with no includes and no
 * id map, and slot 0 becomes the parent's webView. With no variables or observed data, the single
 * bit from invalidateAll is the only dirty state, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import sg.gov.lanmerel.parking.R;

public final class WebViewBinding extends WebViewBaseBinding  {

    public long mDirtyFlags = -1L;


    public WebViewBinding(View view) {

        this(null, view, mapBindings(null, view, 1, null, null));
    }
    private WebViewBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (WebView) bindings[0]);

        // Clears the mapping tag on the root, which here is the WebView itself.
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
