/*
 * Collects IntervalRange entries in a Compose MutableVector and reports the overall bounds across
 * them. Both queries throw NoSuchElementException when the vector is empty.
 */
package compose;

import java.util.NoSuchElementException;

import androidx.compose.runtime.collection.MutableVector;

public final class PendingIntervals {
   public final MutableVector intervals = new MutableVector(new IntervalRange[16], 0);

   public final int maxEnd() {
      if (this.intervals.isEmpty()) {
         throw new NoSuchElementException("MutableVector is empty.");
      } else {
         Object[] content = this.intervals.content;
         // Seeds from the first entry, then scans every entry including that one; for [2,5] and
         // [0,3] the result is 5.
         int max = ((IntervalRange)content[0]).end;
         int i = 0;
         // Reading content directly relies on getSize() to stop before the unused slots of the
         // backing array.
         int size = this.intervals.getSize();
         if (size > 0) {
            do {
               IntervalRange it = (IntervalRange)content[i];
               int end = it.end;
               if (end > max) {
                  max = end;
               }

               ++i;
            } while(i < size);
         }

         return max;
      }
   }

   public final int minStart() {
      if (this.intervals.isEmpty()) {
         throw new NoSuchElementException("MutableVector is empty.");
      } else {
         Object[] content = this.intervals.content;
         // For [2,5] and [0,3] the result is 0.
         int min = ((IntervalRange)content[0]).start;
         int size = this.intervals.getSize();
         if (size > 0) {
            int i = 0;

            do {
               IntervalRange it = (IntervalRange)content[i];
               int start = it.start;
               if (start < min) {
                  min = start;
               }
            } while(++i < size);
         }

         // A negative minimum throws IllegalArgumentException instead of being returned.
         if (min < 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }

         return min;
      }
   }
}
