/*
 * Maps VehicleOperation ordinals to switch case numbers: ADD gives 1, DELETE gives 2, and every
 * other constant stays 0.
 */
package app.vehicles;

import model.VehicleOperation;

/**
 * 추가 및 삭제
 */
public abstract class ActionSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal is a valid index.
        int[] validMapping = new int[VehicleOperation.values().length];
        validMapping[VehicleOperation.ADD.ordinal()] = 1; // 추가이면 1
        validMapping[VehicleOperation.DELETE.ordinal()] = 2; // 삭제이면 2
        $EnumSwitchMapping$0 = validMapping;
    }
}
