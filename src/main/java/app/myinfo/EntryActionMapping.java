/*
 * Gives each VehicleOperation ordinal a case number, ADD 1 and DELETE 2; any value not listed
 * keeps the array default 0.
 */
package app.myinfo;

import model.VehicleOperation;

// Switch table for VehicleOperation values.
public abstract class EntryActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VehicleOperation.values().length];
        mapping[VehicleOperation.ADD.ordinal()] = 1;
        mapping[VehicleOperation.DELETE.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
