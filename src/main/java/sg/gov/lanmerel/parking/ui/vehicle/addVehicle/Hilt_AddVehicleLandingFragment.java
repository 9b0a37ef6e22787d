package sg.gov.lanmerel.parking.ui.vehicle.addVehicle;

import base.BaseFragment;

/**
 * Hilt base of AddVehicleLandingFragment, which has no injected fields.
 */
public abstract class Hilt_AddVehicleLandingFragment extends BaseFragment {
}
