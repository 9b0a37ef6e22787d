package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for fragment_parking_rates: the close button, the vehicle type icon, the car park's
 * location row, and the day tabs with their pager. It observes no fields.
 */
public abstract class ParkingRatesBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final ImageView vehicleImage;
    public final LinearLayout locationLayout;
    public final TextView locationText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ParkingRatesBinding(Object _bindingComponent, View _root, ImageButton closeButton,
        ImageView vehicleImage, LinearLayout locationLayout, TextView locationText, TabLayout tabLayout,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.vehicleImage = vehicleImage;
        this.locationLayout = locationLayout;
        this.locationText = locationText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
