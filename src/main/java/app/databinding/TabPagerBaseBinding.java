/*
 * Holds the tab strip and ViewPager2 of a tabbed pager layout for subclasses, and reserves no
 * observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBaseBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
