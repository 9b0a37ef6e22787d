package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Base for activity_auth: the coordinator root with the included internet-status layout, bound by
 * ToolbarProgressBinding. The toolbar, app bar and progress bars are found by id.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
    public final SingleTextViewBinding internetStatus;

    public ActivityAuthBinding(Object _bindingComponent, View _root, SingleTextViewBinding internetStatus) {
        // 1 matches the single local field id 0 (the include) that ToolbarProgressBinding accepts.
        super(_bindingComponent, _root, 1);
        this.internetStatus = internetStatus;
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_auth, null, false);
    }
}
