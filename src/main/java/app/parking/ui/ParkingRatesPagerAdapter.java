/*
 * Builds one ParkingRatesDayFragment per page, giving each its position and the rate for that day,
 * with the page count taken from dayRates.
 */
package app.parking.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import sg.gov.lanmerel.parking.data.ParkingRate;

public final class ParkingRatesPagerAdapter extends FragmentStateAdapter {
    /**
     * Holds the page titles from ParkingRatesFragment; only its size is read here.
     */
    public final List dayRates;
    public final List ratesPerDay;

    public ParkingRatesPagerAdapter(List list, List list2, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.dayRates = list;
        this.ratesPerDay = list2;
    }

    @Override
    public final Fragment createFragment(int i) {
        ParkingRatesDayFragment parkingRatesDayFragment = new ParkingRatesDayFragment();
        Bundle bundle = new Bundle();
        List<ParkingRate> list = this.ratesPerDay;
        boolean z = true;
        // Null or empty rates put no PARKING_RATES_PER_DAY key, so the page reads a null rate.
        if (list == null || list.isEmpty()) {
            z = false;
        }
        if (z) {
            // Days are numbered from 1, pages from 0; the first matching rate is used.
            ParkingRate match = null;
            for (ParkingRate parkingRate : list) {
                if (parkingRate.day == i + 1) {
                    match = parkingRate;
                    break;
                }
            }
            // With no matching day the key is stored with null; for example page 7 looks for day
            // 8.
            bundle.putParcelable("PARKING_RATES_PER_DAY", match);
        }
        // DAY_POSITION is put on every page, unlike the rate.
        bundle.putInt("DAY_POSITION", i);
        parkingRatesDayFragment.setArguments(bundle);
        return parkingRatesDayFragment;
    }

    @Override
    public final int getItemCount() {
        return this.dayRates.size();
    }
}
