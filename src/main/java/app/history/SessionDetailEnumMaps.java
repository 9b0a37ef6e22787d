/*
 * Static tables mapping enum ordinals to switch case numbers that start at 1, built once at class
 * load; an unlisted constant keeps 0 and falls to the default branch.
 */
package app.history;

import model.BillKind;
import model.BillMethod;

// Ordinal lookup tables used by switches over these enums.
public abstract class SessionDetailEnumMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // WAIVED maps to case 1 and SHOPPERLINK to case 2; every other BillKind stays 0.
        int[] billKinds = new int[BillKind.values().length];
        billKinds[BillKind.WAIVED.ordinal()] = 1;
        billKinds[BillKind.SHOPPERLINK.ordinal()] = 2;
        $EnumSwitchMapping$0 = billKinds;
        int[] resolutionTypes = new int[BillMethod.values().length];
        resolutionTypes[BillMethod.E_SERVICE_UPDATE.ordinal()] = 1;
        resolutionTypes[BillMethod.REFUND.ordinal()] = 2;
        resolutionTypes[BillMethod.SUMMONS.ordinal()] = 3;
        resolutionTypes[BillMethod.WAIVED.ordinal()] = 4;
        $EnumSwitchMapping$1 = resolutionTypes;
    }
}
