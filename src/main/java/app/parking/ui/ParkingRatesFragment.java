/*
 * Shows a location's parking rates in a bottom sheet: onViewCreated reads the PARKING_RATES status
 * and VEHICLE_TYPE arguments, sets the vehicle icon and address, then builds an eight-page
 * ViewPager2 of ParkingRatesDayFragment pages, Monday to Sunday plus public holidays, titled by a
 * TabLayoutMediator, and selects today's tab. The binding, pager adapter and mediator live until
 * onDestroyView, which releases them in order.
 */
package app.parking.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.ParkingRatesBinding;
import app.bills.BottomSheetShowListener;
import app.util.CommonUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Location;
import sg.gov.lanmerel.parking.data.ParkingStatus;
import sg.gov.lanmerel.parking.data.VehicleType;

public final class ParkingRatesFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_DAY_POSITION = 0;
    public ParkingRatesBinding binding;
    /**
     * Set in onViewCreated from LocalDate.now(), which uses the system clock and default time
     * zone.
     */
    public DayOfWeek today;
    public ParkingRatesPagerAdapter pagerAdapter;
    public TabLayoutMediator tabMediator;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // Same listener class as the other sheets, here with the code 3.
        dialog.setOnShowListener(new BottomSheetShowListener(this, dialog, 3));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ParkingRatesBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_parking_rates, viewGroup, false));
        this.binding.setLifecycleOwner(this);
        ParkingRatesBinding parkingRatesBinding = this.binding;
        parkingRatesBinding.closeButton.setOnClickListener(v -> dismiss());
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        TabLayoutMediator tabLayoutMediator = this.tabMediator;
        if (tabLayoutMediator != null) {
            // The mediator is detached and dropped before its pager loses its adapter, and both
            // happen while the binding still exists.
            tabLayoutMediator.detach();
        }
        this.tabMediator = null;
        // Must come before the binding is set to null, since the pager is reached through it.
        this.binding.viewPager.setAdapter(null);
        this.pagerAdapter = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        ParkingStatus parkingStatus;
        if (arguments != null) {
            // Null when there are no arguments or no PARKING_RATES entry; the page then falls back
            // to an empty pricing list.
            parkingStatus = (ParkingStatus) arguments.getParcelable("PARKING_RATES");
        } else {
            parkingStatus = null;
        }
        Bundle vehicleArguments = getArguments();
        if (vehicleArguments != null) {
            VehicleType vehicleType = (VehicleType) vehicleArguments.getParcelable("VEHICLE_TYPE");
            if (vehicleType != null) {
                // Only CAR, TRUCK and MOTORCYCLE change the image; any other value, or a missing
                // VEHICLE_TYPE, leaves the layout's own image.
                switch (vehicleType) {
                    case CAR: {
                        Context context = getContext();
                        // Without a context the drawable is null and the image is cleared.
                        Drawable drawable = context != null ? context.getDrawable(R.drawable.ic_vehicle_type) : null;
                        this.binding.vehicleImage.setImageDrawable(drawable);
                        break;
                    }
                    case TRUCK: {
                        Context context = getContext();
                        Drawable drawable = context != null ? context.getDrawable(R.drawable.ic_vehicle_type_truck) : null;
                        this.binding.vehicleImage.setImageDrawable(drawable);
                        break;
                    }
                    case MOTORCYCLE: {
                        Context context = getContext();
                        Drawable drawable = context != null ? context.getDrawable(R.drawable.ic_vehicle_type_motorcycle) : null;
                        this.binding.vehicleImage.setImageDrawable(drawable);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        if (parkingStatus != null) {
            Location location = parkingStatus.location;
            // The address row appears only for a known location; with no status at all its
            // visibility is left as the layout sets it.
            if (location != null) {
                this.binding.locationLayout.setVisibility(0);
                this.binding.locationText.setText(location.formatAddress());
            } else {
                this.binding.locationLayout.setVisibility(8);
            }
        }
        this.today = LocalDate.now().getDayOfWeek();
        // Index 0 to 6 hold Monday to Sunday names and index 7 the public holiday label; the
        // list's size of 8 sets the page count and its entries the tab titles.
        List dayNames = CollectionsKt.listOf(new String[]{CommonUtils.getDayName(DayOfWeek.MONDAY), CommonUtils.getDayName(DayOfWeek.TUESDAY),
                CommonUtils.getDayName(DayOfWeek.WEDNESDAY), CommonUtils.getDayName(DayOfWeek.THURSDAY), CommonUtils.getDayName(DayOfWeek.FRIDAY),
                CommonUtils.getDayName(DayOfWeek.SATURDAY), CommonUtils.getDayName(DayOfWeek.SUNDAY),
                getString(R.string.parking_rate_day_public_holiday)});
        List pricing;
        // A missing status or pricing list becomes empty, so no page receives a
        // PARKING_RATES_PER_DAY argument.
        if (parkingStatus == null || (pricing = parkingStatus.pricing) == null) {
            pricing = Collections.emptyList();
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Pages live in the child fragment manager and follow the view lifecycle, so they go away
        // with this fragment's view.
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        ParkingRatesPagerAdapter adapter = this.pagerAdapter = new ParkingRatesPagerAdapter(dayNames, pricing, childFragmentManager, lifecycle);
        this.binding.viewPager.setAdapter(adapter);
        ParkingRatesBinding parkingRatesBinding = this.binding;
        TabLayout tabLayout = parkingRatesBinding.tabLayout;
        // Each tab is titled with its page's name.
        TabLayoutMediator.TabConfigurationStrategy configurator = (tab, position) -> tab.setText((CharSequence) dayNames.get(position));
        ViewPager2 viewPager = parkingRatesBinding.viewPager;
        (this.tabMediator = new TabLayoutMediator(tabLayout, viewPager, configurator)).attach();
        DayOfWeek today = this.today;
        // today was just assigned, so this check always passes; Wednesday, value 3, selects tab 2,
        // and since values stop at 7 the public holiday tab is never chosen here.
        if (today != null) {
            // Tabs start with Monday, so today's tab sits at its ISO day number minus one.
            tabLayout.selectTab(tabLayout.getTabAt(today.getValue() - 1), true);
        }
    }
}
