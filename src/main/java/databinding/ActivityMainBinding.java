package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.MainBaseBinding;
import app.databinding.SingleTextViewBinding;

/**
 * The name MainActivity gives activity_main's binding; MainActivityBindingImpl builds it.
 */
public abstract class ActivityMainBinding extends MainBaseBinding {
    public ActivityMainBinding(Object _bindingComponent, View _root
        , BottomNavigationView bottomNavigation, ImageButton backButton, ConstraintLayout contentLayout
        , SingleTextViewBinding internetStatus, ProgressBar loadingBar, MaterialToolbar toolbar
        , AppBarLayout appBar) {
        super(_bindingComponent, _root, bottomNavigation, backButton, contentLayout, internetStatus
            , loadingBar, toolbar, appBar);
    }
}
