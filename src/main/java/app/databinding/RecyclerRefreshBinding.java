/*
 * Holds the views of a list layout for subclasses: a frame container, a RecyclerView and a
 * SwipeRefreshLayout, stored in final fields from the constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;


    public RecyclerRefreshBinding(Object component, View root, FrameLayout frameContainer, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // A local field count of 0 means nothing in this layout is observed, so subclasses have no
        // field ids to register.
        super(component, root, 0);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
