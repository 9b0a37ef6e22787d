package compose;

import java.util.ArrayList;

import unit.IntOffsetValue;

/**
 * A start offset, initially zero, plus one span entry per placeable index.
 */
public final class ItemSpanState {
   public long startOffset = IntOffsetValue.ZERO;
   public final ArrayList spanList = new ArrayList<>();
}
