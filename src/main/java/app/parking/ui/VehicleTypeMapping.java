/*
 * Gives each VehicleType ordinal a case number, CAR 1, TRUCK 2 and MOTORCYCLE 3; any value not
 * listed keeps the array default 0.
 */
package app.parking.ui;

import sg.gov.lanmerel.parking.data.VehicleType;

// Switch table for VehicleType values.
public abstract class VehicleTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VehicleType.values().length];
        mapping[VehicleType.CAR.ordinal()] = 1;
        mapping[VehicleType.TRUCK.ordinal()] = 2;
        mapping[VehicleType.MOTORCYCLE.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
