package app.deleteaccount;

import model.DeleteStatus;

// Maps each delete state to the branch number checked by the loading observer.
public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals not listed stay 0, which the loading observer treats as no action.
        int[] mapping = new int[DeleteStatus.values().length];
        mapping[DeleteStatus.DELETE_IN_PROGRESS.ordinal()] = 1;
        mapping[DeleteStatus.SUCCEEDED.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
