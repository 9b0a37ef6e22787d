/*
 * Abstract binding base that holds a TabLayout and a ViewPager2 as final fields set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public TabsBaseBinding(Object component, View root,
                              TabLayout tab, ViewPager2 pager) {
        // Zero means no locally observed fields.
        super(component, root, 0);
        this.tabLayout = tab;
        this.viewPager = pager;
    }

}
