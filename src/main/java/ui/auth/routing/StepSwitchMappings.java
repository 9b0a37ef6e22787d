/*
 * Builds lookup tables that turn the constants of four step enums into small case numbers for
 * switch statements that branch on a step. Each array is as long as its enum's values(), is
 * indexed by ordinal, and holds the 1-based position at which a constant is listed here, so a
 * switch on table[step.ordinal()] does not depend on declaration order. Constants left out of a
 * table read 0 and fall to a switch's default.
 */
package ui.auth.routing;

import steps.AddVehicleStep;
import steps.ForgotPasswordStep;
import steps.SignInStep;
import steps.SignUpStep;

public abstract class StepSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // For example, whatever VERIFY's ordinal is, signUpMapping at that index holds 3.
        int[] signUpMapping = new int[SignUpStep.values().length];
        signUpMapping[SignUpStep.SIGN_IN.ordinal()] = 1;
        signUpMapping[SignUpStep.CREATE_ACCOUNT.ordinal()] = 2;
        signUpMapping[SignUpStep.VERIFY.ordinal()] = 3;
        signUpMapping[SignUpStep.ADD_CARD.ordinal()] = 4;
        signUpMapping[SignUpStep.ADD_CARD_STRIPE.ordinal()] = 5;
        signUpMapping[SignUpStep.ADD_VEHICLE_LANDING.ordinal()] = 6;
        signUpMapping[SignUpStep.REGISTER_LOADING.ordinal()] = 7;
        signUpMapping[SignUpStep.REGISTER_SUCCESS.ordinal()] = 8;
        signUpMapping[SignUpStep.REGISTER_FAIL.ordinal()] = 9;
        signUpMapping[SignUpStep.DONE.ordinal()] = 10;
        $EnumSwitchMapping$0 = signUpMapping;
        int[] addVehicleMapping = new int[AddVehicleStep.values().length];
        addVehicleMapping[AddVehicleStep.ADD_VEHICLE_LANDING.ordinal()] = 1;
        addVehicleMapping[AddVehicleStep.ADD_VEHICLE.ordinal()] = 2;
        addVehicleMapping[AddVehicleStep.REVIEW_VEHICLE.ordinal()] = 3;
        addVehicleMapping[AddVehicleStep.OBLAVO_WEBVIEW.ordinal()] = 4;
        addVehicleMapping[AddVehicleStep.VEHICLE_TAKEN.ordinal()] = 5;
        addVehicleMapping[AddVehicleStep.DONE.ordinal()] = 6;
        addVehicleMapping[AddVehicleStep.ADD_VEHICLE_FAIL.ordinal()] = 7;
        $EnumSwitchMapping$1 = addVehicleMapping;
        // Only SIGNED_IN and CONFIRM_SIGN_UP get cases; any other sign-in step reads 0.
        int[] signInMapping = new int[SignInStep.values().length];
        signInMapping[SignInStep.SIGNED_IN.ordinal()] = 1;
        signInMapping[SignInStep.CONFIRM_SIGN_UP.ordinal()] = 2;
        $EnumSwitchMapping$2 = signInMapping;
        // ForgotPasswordStep has its own VERIFY and DONE, separate from the sign-up constants of
        // the same names.
        int[] forgotPasswordMapping = new int[ForgotPasswordStep.values().length];
        forgotPasswordMapping[ForgotPasswordStep.USERNAME.ordinal()] = 1;
        forgotPasswordMapping[ForgotPasswordStep.VERIFY.ordinal()] = 2;
        forgotPasswordMapping[ForgotPasswordStep.DONE.ordinal()] = 3;
        $EnumSwitchMapping$3 = forgotPasswordMapping;
    }
}
