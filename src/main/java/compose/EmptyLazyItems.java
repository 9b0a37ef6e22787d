/*
 * Shared LazyItemsInfo for the case where nothing is laid out: it reports index 0 and an empty
 * item list.
 */
package compose;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.EmptyList;

public final class EmptyLazyItems implements LazyItemsInfo {
   public static final EmptyLazyItems INSTANCE = new EmptyLazyItems();

   @Override
   public final int getIndex() {
      return 0;
   }

   @Override
   public final List getItems() {
      // Each call returns the same read-only EmptyList singleton.
      return EmptyList.INSTANCE;
   }

   static {
      Orientation orientation = Orientation.Vertical;
   }
}
