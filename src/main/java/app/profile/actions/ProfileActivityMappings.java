/*
 * Tables that turn enum ordinals into case numbers starting at 1, so a switch can branch on fixed
 * ints. ProfileEventObserver reads $EnumSwitchMapping$2 for PhoneVerificationStep and
 * $EnumSwitchMapping$1 for VehicleFlowStep; $EnumSwitchMapping$0 covers three NavigationKeys
 * values.
 */
package app.profile.actions;

import model.PhoneVerificationStep;
import model.VehicleFlowStep;

import sg.gov.lanmerel.parking.data.NavigationKeys;

public abstract class ProfileActivityMappings{
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each array is sized by values().length, so a constant not listed keeps 0; for example, a
        // VehicleFlowStep absent here yields 0 and hits the observer's default branch, which does
        // nothing.
        int[] navigationKeyMapping = new int[NavigationKeys.values().length];
        navigationKeyMapping[NavigationKeys.MANAGE_VEHICLES_LIST_FRAGMENT.ordinal()] = 1;
        navigationKeyMapping[NavigationKeys.MANAGE_PAYMENTS_FRAGMENT.ordinal()] = 2;
        navigationKeyMapping[NavigationKeys.VEHICLES_REVIEW.ordinal()] = 3;
        $EnumSwitchMapping$0 = navigationKeyMapping;
        int[] vehicleFlowMapping = new int[VehicleFlowStep.values().length];
        vehicleFlowMapping[VehicleFlowStep.ADD_VEHICLE_LANDING.ordinal()] = 1;
        vehicleFlowMapping[VehicleFlowStep.ADD_VEHICLE.ordinal()] = 2;
        vehicleFlowMapping[VehicleFlowStep.ADD_VEHICLE_FAIL.ordinal()] = 3;
        vehicleFlowMapping[VehicleFlowStep.VEHICLE_TAKEN.ordinal()] = 4;
        vehicleFlowMapping[VehicleFlowStep.OBLAVO_WEBVIEW.ordinal()] = 5;
        vehicleFlowMapping[VehicleFlowStep.REVIEW_VEHICLE.ordinal()] = 6;
        vehicleFlowMapping[VehicleFlowStep.DONE.ordinal()] = 7;
        $EnumSwitchMapping$1 = vehicleFlowMapping;
        // A new enum constant needs its own line here too, or the matching switch in the observer
        // ignores it.
        int[] phoneStepMapping = new int[PhoneVerificationStep.values().length];
        phoneStepMapping[PhoneVerificationStep.UPDATE_NUMBER.ordinal()] = 1;
        phoneStepMapping[PhoneVerificationStep.VERIFY_NUMBER.ordinal()] = 2;
        phoneStepMapping[PhoneVerificationStep.DONE.ordinal()] = 3;
        $EnumSwitchMapping$2 = phoneStepMapping;
    }
}
