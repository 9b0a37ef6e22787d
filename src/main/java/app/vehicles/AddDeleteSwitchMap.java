/*
 * Maps VehicleOperation ordinals to case numbers: ADD 1, DELETE 2, REFRESH 3; any other constant
 * keeps the array default of 0.
 */
package app.vehicles;

import model.VehicleOperation;

public abstract class AddDeleteSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] addDelete = new int[VehicleOperation.values().length];
        addDelete[VehicleOperation.ADD.ordinal()] = 1;
        addDelete[VehicleOperation.DELETE.ordinal()] = 2;
        addDelete[VehicleOperation.REFRESH.ordinal()] = 3;
        $EnumSwitchMapping$0 = addDelete;
    }
}
