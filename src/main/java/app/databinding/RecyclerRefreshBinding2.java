/*
 * Base binding for a refreshable list screen. It stores a swipe-refresh layout, its RecyclerView,
 * a progress bar, a content layout, a divider view and two included warning-message bindings, all
 * final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {
    public final WarningMessageBaseBinding includedFirst;
    public final WarningMessageBaseBinding includedSecond;
    public final LinearLayout layoutContent;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final View listTopDivider;

    /**
     * Parameter order differs from field order (listTopDivider comes first), so callers must follow the
     * parameter list.
     */
    public RecyclerRefreshBinding2(Object obj, View view, View listTopDivider,
                                   LinearLayout layoutContent, WarningMessageBaseBinding includedFirst, WarningMessageBaseBinding includedSecond,
                                   RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {

        // Reserves two observable local fields, ids 0 and 1, for subclasses to register.
        super(obj, view, 2);
        this.listTopDivider = listTopDivider;
        this.layoutContent = layoutContent;
        // The included bindings are stored as given; this constructor does not link them to this
        // binding with setContainedBinding.
        this.includedFirst = includedFirst;
        this.includedSecond = includedSecond;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

}
