package app.deleteaccount;

import model.DeleteAccountStatus;

// Maps each delete state to the branch number checked by the loading observer.
public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals not listed stay 0, which the loading observer treats as no action.
        int[] mapping = new int[DeleteAccountStatus.values().length];
        mapping[DeleteAccountStatus.DELETE_IN_PROGRESS.ordinal()] = 1;
        mapping[DeleteAccountStatus.DELETE_COMPLETE.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
