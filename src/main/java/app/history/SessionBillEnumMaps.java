package app.history;

import model.BillKind;

// Ordinal lookup table used by switches over the bill kind.
public abstract class SessionBillEnumMaps {
    /**
     * WAIVED maps to 1 and SHOPPERLINK to 2. Other kinds stay 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] billKinds = new int[BillKind.values().length];
        billKinds[BillKind.WAIVED.ordinal()] = 1;
        billKinds[BillKind.SHOPPERLINK.ordinal()] = 2;
        $EnumSwitchMapping$0 = billKinds;
    }
}
