package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a loading indicator and a list, and passes 0 up. Both views are stored as given with no
 * null check.
 */
abstract public class BaseRecyclerBinding extends androidx.databinding.m_2 {

    // views
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(final Object bindingComponent, final View root, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
