/*
 * Holds a frame layout, a swipe-refresh layout and the included icon/title/body binding as final
 * references, and reserves one observed local field slot for a child.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBaseBinding extends androidx.databinding.ViewDataBinding { 

    public final FrameLayout frameLayout;

    public final IconTitleBodyBaseBinding included;

    public final SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBaseBinding(Object _bindingComponent, View _root
        , FrameLayout frameLayout, IconTitleBodyBaseBinding included, SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.included = included;
        this.swipeRefresh = swipeRefresh;
    }

}
