package updatemobile;

import model.PhoneVerificationStep;

/** Switch table mapping phone verification steps to branch numbers. */
public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only DONE maps to branch 1; every other step keeps 0 and takes the default branch.
        int[] mapping = new int[PhoneVerificationStep.values().length];
        mapping[PhoneVerificationStep.DONE.ordinal()] = 1;
        $EnumSwitchMapping$0 = mapping;
    }
}
