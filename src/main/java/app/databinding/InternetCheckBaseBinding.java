package app.databinding;

import android.view.View;

public abstract class InternetCheckBaseBinding extends androidx.databinding.ViewDataBinding { 

    public static final int DEFAULT_VALUE;

    public final View layoutInternetCheck;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes the root first and the binding component last, unlike the sibling bases.
     */
    public InternetCheckBaseBinding(View _root, View layoutInternetCheck, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.layoutInternetCheck = layoutInternetCheck;
    }

}
