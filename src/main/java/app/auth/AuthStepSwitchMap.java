/*
 * Builds two lookup arrays, indexed by ordinal, once when the class loads. The confirm-sign-up
 * step gives 1, DONE gives 2, and every other step gives 0.
 */
package app.auth;

import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;

/** Switch tables mapping sign-in and sign-up steps to branch numbers. */
public abstract class AuthStepSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sizing from values() gives every constant a slot, so an unlisted step reads 0.
        int[] signInMapping = new int[AuthSignInStep.values().length];
        signInMapping[AuthSignInStep.CONFIRM_SIGN_UP.ordinal()] = 1;
        signInMapping[AuthSignInStep.DONE.ordinal()] = 2;
        $EnumSwitchMapping$0 = signInMapping;
        int[] signUpMapping = new int[AuthSignUpStep.values().length];
        signUpMapping[AuthSignUpStep.CONFIRM_SIGN_UP_STEP.ordinal()] = 1;
        signUpMapping[AuthSignUpStep.DONE.ordinal()] = 2;
        $EnumSwitchMapping$1 = signUpMapping;
    }
}
