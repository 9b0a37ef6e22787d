/*
 * Base binding that holds a single ComposeView and passes a field count of 0, so it reserves no
 * observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int defaultFlag = 0;
    public final ComposeView composeView;

    public ComposeViewBindingBase(Object mutableLiveData, View view, ComposeView composeView) {
        super(mutableLiveData, view, 0);

        this.composeView = composeView;
    }
}
