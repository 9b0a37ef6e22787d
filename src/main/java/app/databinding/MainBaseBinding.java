/*
 * Holds the main screen's frame: app bar and toolbar, back button, content area, bottom
 * navigation, loading bar and an included internet-status binding. Subclasses pass each view in
 * once through the constructor, and the references never change afterwards. One observed local
 * field slot is reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBaseBinding extends androidx.databinding.ViewDataBinding { 

    public final ImageButton backButton;

    public final AppBarLayout appBar;

    public final ConstraintLayout contentLayout;

    public final SingleTextViewBinding internetStatus;

    public final BottomNavigationView bottomNavigation;

    public final ProgressBar loadingBar;

    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field order; subclasses must pass the bottom navigation first
     * and the app bar last.
     */
    public MainBaseBinding(Object _bindingComponent, View _root
        , BottomNavigationView bottomNavigation, ImageButton backButton, ConstraintLayout contentLayout
        , SingleTextViewBinding internetStatus, ProgressBar loadingBar, MaterialToolbar toolbar
        , AppBarLayout appBar
    ) {
        super(_bindingComponent, _root, 1);
        this.bottomNavigation = bottomNavigation;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.internetStatus = internetStatus;
        this.loadingBar = loadingBar;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

}
