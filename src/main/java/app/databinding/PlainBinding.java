/*
 * Base binding with no view fields and no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(Object o, View view) {
        super(o, view, 0);
    }

}
