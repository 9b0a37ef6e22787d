/*
 * Per-key placement data: a packed base offset plus a list that placeItems indexes by placeable
 * position.
 */
package compose;

import java.util.ArrayList;

public final class ItemSpanState {
   public long startOffset = 0L;
   public final ArrayList spanList = new ArrayList<>();
}
