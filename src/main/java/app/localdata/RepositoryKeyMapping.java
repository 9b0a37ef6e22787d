/*
 * Holds a table indexed by ValueKey ordinal that gives the five listed keys case numbers 1 to 5,
 * in listing order. Any other key keeps 0.
 */
package app.localdata;

import model.ValueKey;

public abstract class RepositoryKeyMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ValueKey.values().length];
        mapping[ValueKey.USER_REPOSITORY.ordinal()] = 1;
        mapping[ValueKey.VEHICLE_REPOSITORY.ordinal()] = 2;
        mapping[ValueKey.PAYMENT_REPOSITORY.ordinal()] = 3;
        mapping[ValueKey.PARKING_REPOSITORY.ordinal()] = 4;
        mapping[ValueKey.NOTIFICATION_REPOSITORY.ordinal()] = 5;
        $EnumSwitchMapping$0 = mapping;
    }
}
