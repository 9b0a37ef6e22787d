/*
 * Abstract binding for a screen with a continue button and a vehicle RecyclerView. Both are stored
 * once as final fields, and the superclass gets 0 observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractReviewBinding extends androidx.databinding.ViewDataBinding {


    public final MaterialButton continueButton;

    public final RecyclerView vehicleList;

    public AbstractReviewBinding(Object _bindingComponent, View _root, MaterialButton continueButton, RecyclerView list) {
        super(_bindingComponent, _root, 0);
            this.continueButton = continueButton;

            this.vehicleList = list;
    }
}
