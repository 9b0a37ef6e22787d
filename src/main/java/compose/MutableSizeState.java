/*
 * Holds a width and a height as Compose snapshot state, both starting at Integer.MAX_VALUE.
 */
package compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class MutableSizeState {
   public final MutableState widthState;
   public final MutableState heightState;

   public MutableSizeState() {
      Integer initial = Integer.MAX_VALUE;
      // With structural equality, writing a value equal to the current one is not a change, so
      // readers are not invalidated.
      this.widthState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
      this.heightState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
   }
}
