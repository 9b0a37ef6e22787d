/*
 * Base binding for layouts with a ProgressBar and a RecyclerView, stored as the subclass passes
 * them; it passes 0 local fields up, so it observes no child binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

abstract public class BaseRecyclerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(final Object bindingComponent, final View root, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
