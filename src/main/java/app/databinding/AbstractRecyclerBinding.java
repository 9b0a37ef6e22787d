/*
 * Abstract binding that stores one RecyclerView from its constructor and passes 0 observable local
 * fields to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends androidx.databinding.ViewDataBinding {


    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
            this.recyclerView = recyclerView;
    }
}
