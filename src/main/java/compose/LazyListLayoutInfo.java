/*
 * Joins a lazy list's layout details with its MeasureResult. Width, height, alignment lines and
 * child placement are forwarded to the wrapped result, while items and index answer LazyItemsInfo.
 */
package compose;

import java.util.List;
import java.util.Map;

import layout.MeasureResult;

public final class LazyListLayoutInfo implements LazyItemsInfo, MeasureResult {
   public final MeasuredItem layoutStart;
   public final int layoutEnd;
   public final boolean reverse;
   public final float density;
   public final List items;
   public final int index;
   public final MeasureResult measureResult;

   /**
    * The parameter order differs from the field order: measureResult comes fifth, and items and
    * index come last.
    */
   public LazyListLayoutInfo(MeasuredItem layoutStart, int layoutEnd, boolean reverse, float density, MeasureResult measureResult, List items, int index) {
      this.layoutStart = layoutStart;
      this.layoutEnd = layoutEnd;
      this.reverse = reverse;
      this.density = density;
      this.items = items;
      this.index = index;
      this.measureResult = measureResult;
   }

   @Override
   public final int getWidth() {
      return this.measureResult.getWidth();
   }

   @Override
   public final int getHeight() {
      return this.measureResult.getHeight();
   }

   @Override
   public final Map getAlignmentLines() {
      return this.measureResult.getAlignmentLines();
   }

   @Override
   public final void placeChildren() {
      // Placing children here runs the wrapped result's placement, so this object can stand in
      // wherever that measure result is expected.
      this.measureResult.placeChildren();
   }

   @Override
   public final int getIndex() {
      return index;
   }

   @Override
   public final List getItems() {
      return this.items;
   }
}
