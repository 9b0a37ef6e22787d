/*
 * Holds a fixed list of three Long values, 2000, 3000 and 5000, in rising order.
 */
package timing;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IntervalConstants {
    public static final List intervals = CollectionsKt.listOf(new Long[]{Long.valueOf(2000), Long.valueOf(3000), Long.valueOf(5000)});
}
