/*
 * Fills one page of the rates pager for a single day: the page title, the day's maximum charge and
 * a list of time-period rates. onViewCreated reads the PARKING_RATES_PER_DAY and DAY_POSITION
 * arguments that ParkingRatesPagerAdapter.createFragment puts, names the day from the position,
 * then shows either the rate list or dayOfWeekText by whether the rate has any periods. The
 * binding exists from onCreateView to onDestroyView.
 */
package app.parking.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.DayRateBaseBinding;
import app.error.ApiException;

import base.BaseFragment;

import app.util.CommonUtils;

import kotlin.Unit;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.ParkingRate;

public final class ParkingRatesDayFragment extends BaseFragment {
    public DayRateBaseBinding binding;
    public ParkingRateAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (DayRateBaseBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_parking_rates_for_day, viewGroup, false));
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is read here to detach the adapter, so this must come before the binding is
        // set to null.
        this.binding.recyclerView.setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        try {
            super.onViewCreated(view, bundle);
            this.binding.dayOfWeekText.setMovementMethod(LinkMovementMethod.getInstance());
            Bundle arguments = getArguments();
            ParkingRate parkingRate;
            if (arguments != null) {
                // Null when the key is absent, which happens when ParkingRatesPagerAdapter had no
                // rates, or when no rate matched this page.
                parkingRate = (ParkingRate) arguments.getParcelable("PARKING_RATES_PER_DAY");
            } else {
                parkingRate = null;
            }
            BaseBundle dayArguments = getArguments();
            Integer dayPosition;
            if (dayArguments != null) {
                // getInt returns 0 for a missing key, so whenever arguments exist dayPosition is
                // non-null.
                dayPosition = dayArguments.getInt("DAY_POSITION");
            } else {
                dayPosition = null;
            }
            if (dayPosition != null) {
                int position = dayPosition.intValue();
                // Positions 0..6 are Monday..Sunday, anything after is the public holiday page.
                if (position < 7) {
                    DayOfWeek dayOfWeek;
                    try {
                        // DayOfWeek.of takes 1 to 7, so position 0 gives MONDAY and 6 gives
                        // SUNDAY; a negative position such as -1 calls of(0), which throws
                        // DateTimeException, turned into ApiException.
                        dayOfWeek = DayOfWeek.of(position + 1);
                    } catch (DateTimeException e) {
                        throw new ApiException(null, null);
                    }
                    // The full day name in the default locale, for example Monday in an English
                    // locale.
                    this.binding.rateNotAvailableText.setText(dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()));
                } else {
                    // Position 7, the eighth page, and anything above it get the public holiday
                    // label.
                    this.binding.rateNotAvailableText.setText(getString(R.string.parking_rate_day_public_holiday));
                }
            }
            // Starting state before the rate is read: only dayOfWeekText visible; with no rate
            // argument the page stays this way.
            this.binding.dayOfWeekText.setVisibility(0);
            this.binding.maxChargeDayText.setVisibility(8);
            this.binding.chargingText.setVisibility(8);
            if (parkingRate != null) {
                String maxDayCharge = parkingRate.maxDayCharge;
                Unit unit;
                if (maxDayCharge != null) {
                    this.binding.maxChargeDayText.setText(getString(R.string.parking_rate_day_max_charge_of_the_day, CommonUtils.formatPriceString(maxDayCharge)));
                    this.binding.maxChargeDayText.setVisibility(0);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    this.binding.maxChargeDayText.setVisibility(8);
                }
                List parkingRates = parkingRate.parkingRates;
                if (parkingRates != null && !parkingRates.isEmpty()) {
                    Context context = getContext();
                    // With no context this.adapter is not rebuilt, and whatever it already held is
                    // set on the list.
                    if (context != null) {
                        this.adapter = new ParkingRateAdapter(context, parkingRates);
                    }
                    this.binding.recyclerView.setAdapter(this.adapter);
                    this.binding.recyclerView.setVisibility(0);
                    this.binding.chargingText.setVisibility(0);
                    this.binding.dayOfWeekText.setVisibility(8);
                } else {
                    // An empty or null period list hides the max charge even if it was just set;
                    // for example maxDayCharge "5.00" with no periods shows only dayOfWeekText.
                    this.binding.dayOfWeekText.setVisibility(0);
                    this.binding.recyclerView.setVisibility(8);
                    this.binding.chargingText.setVisibility(8);
                    this.binding.maxChargeDayText.setVisibility(8);
                }
            }
        } catch (Throwable undeclared) {
            // The whole body sits in this try, so any exception, including the ApiException above,
            // leaves unchanged.
            throw rethrow(undeclared);
        }
    }

    public ParkingRatesDayFragment() {
        super(16);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown with no
        // ClassCastException; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
