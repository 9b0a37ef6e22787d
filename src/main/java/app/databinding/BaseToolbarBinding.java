package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The 1 passed up matches the local field id 0 that AccountSwitchLoadingBinding's onFieldChange() uses for the
 * internet status include.
 */
abstract public class BaseToolbarBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final SingleTextViewBinding internetStatus;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public static final int NO_ID = 0;

    public BaseToolbarBinding(final Object bindingComponent, final View root, final SingleTextViewBinding internetStatus, final ProgressBar progressBar, final MaterialToolbar toolbar) {
        super(bindingComponent, root, 1);
        this.internetStatus = internetStatus;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
