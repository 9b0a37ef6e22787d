/*
 * Maps each Orientation ordinal to a switch case number: Vertical to 1, Horizontal to 2, others
 * stay 0.
 */
package app.scroll;

import androidx.compose.foundation.gestures.Orientation;

public abstract class OrientationMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Orientation.values().length];
        mapping[Orientation.Vertical.ordinal()] = 1;
        mapping[Orientation.Horizontal.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
