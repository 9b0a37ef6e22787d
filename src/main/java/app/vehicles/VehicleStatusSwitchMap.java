/*
 * Maps VehicleStatus ordinals to case numbers: FAILED 1, PENDING 2, PENDING_UPDATE 3,
 * PENDING_DELETE 4; any other status, such as SUCCESS, keeps 0.
 */
package app.vehicles;

import model.VehicleStatus;

/**
 * 상태
 */
public abstract class VehicleStatusSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every status ordinal is a valid index.
        int[] valueMapping = new int[VehicleStatus.values().length];
        valueMapping[VehicleStatus.FAILED.ordinal()] = 1;
        valueMapping[VehicleStatus.PENDING.ordinal()] = 2;
        valueMapping[VehicleStatus.PENDING_UPDATE.ordinal()] = 3;
        valueMapping[VehicleStatus.PENDING_DELETE.ordinal()] = 4;
        $EnumSwitchMapping$0 = valueMapping;
    }
}
