/*
 * Holds a list panel with a close button, a divider, a progress bar and an included
 * warning-message binding named itemSelector. The item-list parameter is stored in the
 * recyclerVehicles field, and one observed local field slot is reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends androidx.databinding.ViewDataBinding { 

    public final View divider;

    public final ImageButton closeButton;

    public final RecyclerView recyclerVehicles;

    public final WarningMessageBaseBinding itemSelector;

    public final ProgressBar progressBar;

    public ListBaseBinding(Object _bindingComponent, View _root
        , ImageButton closeButton, View divider, WarningMessageBaseBinding itemSelector, RecyclerView itemList
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, 1);
        this.closeButton = closeButton;
        this.divider = divider;
        this.itemSelector = itemSelector;
        this.recyclerVehicles = itemList;
        this.progressBar = progressBar;
    }

}
