/*
 * Pairs a placeable with its packed offset and a key; an ItemAnimationSpec key marks the placeable
 * as animated.
 */
package compose;

import androidx.compose.ui.layout.Placeable;

public final class PlaceableInfo {
   public final long offset;
   public final Placeable placeable;
   public final Object key;

   public PlaceableInfo(long offset, Placeable placeable, Object key) {
      this.offset = offset;
      this.placeable = placeable;
      this.key = key;
   }
}
