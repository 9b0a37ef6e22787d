/*
 * Precomputes a table from LayoutDirection ordinal to a switch index: Ltr maps to 1, Rtl to 2, and
 * any other constant stays 0.
 */
package compose;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutDirectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LayoutDirection.values().length];
        mapping[LayoutDirection.Ltr.ordinal()] = 1;
        mapping[LayoutDirection.Rtl.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
