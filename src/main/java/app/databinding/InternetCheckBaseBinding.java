/*
 * Holds a reference to an internet-check view and offers a static inflate that builds a binding
 * without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import sg.gov.lanmerel.parking.R;

public abstract class InternetCheckBaseBinding extends androidx.databinding.ViewDataBinding { 

    public static final int DEFAULT_VALUE;

    public final View layoutInternetCheck;

    static {
        DEFAULT_VALUE = 0;
    }

    public InternetCheckBaseBinding(View _root, View layoutInternetCheck, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.layoutInternetCheck = layoutInternetCheck;
    }

    public static InternetCheckBaseBinding inflate(LayoutInflater inflater) {
        // Inflates detached and with no parent, so the caller adds the root view itself; the
        // layout's binding class must extend this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_landing, null, false);
    }
}
