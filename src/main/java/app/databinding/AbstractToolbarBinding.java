/*
 * Abstract binding that holds a toolbar and an included binding, internetStatus. Both are stored
 * once as final fields.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractToolbarBinding extends androidx.databinding.ViewDataBinding {


    public final SingleTextViewBinding internetStatus;

    public final MaterialToolbar toolbar;

    public AbstractToolbarBinding(Object _bindingComponent, View _root, SingleTextViewBinding internetStatus,
        MaterialToolbar toolbar) {
        // The 1 reserves one observable local field slot in the superclass for subclasses to use.
        super(_bindingComponent, _root, 1);
            this.internetStatus = internetStatus;

            this.toolbar = toolbar;
    }
}
