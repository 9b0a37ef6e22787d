/*
 * Shows the empty vehicle-review layout and makes its content section visible once the view
 * exists. The binding is held only between onCreateView and onDestroyView.
 */
package sg.gov.lanmerel.parking.ui.vehicle.addVehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.BaseAlertBinding;

import sg.gov.lanmerel.parking.R;

public final class VehicleReviewEmptyFragment extends Fragment {
    public BaseAlertBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseAlertBinding alertBinding = (BaseAlertBinding) DataBindingUtil.bind(inflater.inflate(R.layout.fragment_vehicle_review_empty, container, false));
        this.binding = alertBinding;
        View view = alertBinding.getRoot();
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed views are not kept after onDestroyView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 0 is View.VISIBLE.
        binding.contentLayout.setVisibility(0);
    }
}
