/*
 * Builds two int arrays, once at class load, that are indexed by enum ordinal and turn enum
 * constants into small case numbers for int switches. Any constant left unset reads 0, which
 * matches no case. MainObserver reads the second array to route logout reasons.
 */
package mainactivity;

import model.LogoutReason;

import sg.gov.lanmerel.parking.data.NavigationKeys;

public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] navigationMap = new int[NavigationKeys.values().length];
        navigationMap[NavigationKeys.BILLS_FRAGMENT.ordinal()] = 1;
        $EnumSwitchMapping$0 = navigationMap;
        int[] reasonMap = new int[LogoutReason.values().length];
        reasonMap[LogoutReason.USER_INITIATED.ordinal()] = 1;
        reasonMap[LogoutReason.SESSION_EXPIRES.ordinal()] = 2;
        reasonMap[LogoutReason.USER_INFO_NOT_FOUND.ordinal()] = 3;
        $EnumSwitchMapping$1 = reasonMap;
    }
}
