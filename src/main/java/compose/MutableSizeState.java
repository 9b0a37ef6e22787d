package compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import snapshot.CommonUtils;

public final class MutableSizeState {
   public final ParcelableSnapshotMutableState widthState;
   public final ParcelableSnapshotMutableState heightState;

   public MutableSizeState() {
      // Width and height each get their own snapshot state, and both start at Integer.MAX_VALUE.
      Integer initial = Integer.MAX_VALUE;
      this.widthState = CommonUtils.mutableStateOf(initial);
      this.heightState = CommonUtils.mutableStateOf(initial);
   }
}
