/*
 * Holds a table indexed by DataKey ordinal that gives each of the eight listed keys a case number
 * from 1 to 8, in listing order. Any other key keeps 0.
 */
package app.localdata;

import model.DataKey;

public abstract class LocalDataKeyMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DataKey.values().length];
        mapping[DataKey.GUID.ordinal()] = 1;
        mapping[DataKey.STRIPE_ID.ordinal()] = 2;
        mapping[DataKey.SIMCARD.ordinal()] = 3;
        mapping[DataKey.ONBOARDING.ordinal()] = 4;
        mapping[DataKey.ONREPORTDISPUTETOOLTIP.ordinal()] = 5;
        mapping[DataKey.PHISHING_MSG_SEEN.ordinal()] = 6;
        mapping[DataKey.EXPIRY_CARD.ordinal()] = 7;
        mapping[DataKey.EXPIRING_CARD.ordinal()] = 8;
        $EnumSwitchMapping$0 = mapping;
    }
}
