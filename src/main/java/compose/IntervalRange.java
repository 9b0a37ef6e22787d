/*
 * Immutable pair of start and end bounds that enforces 0 <= start <= end when built and compares
 * by both bounds.
 */
package compose;

public final class IntervalRange {
   public final int start;
   public final int end;

   public IntervalRange(int start, int end) {
      this.start = start;
      this.end = end;
      boolean valid;
      // For example, (0, 0) and (2, 5) pass, (-1, 3) fails the first check, and (4, 2) fails the
      // second; each failure throws IllegalArgumentException.
      if (start >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else if (end >= start) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   public final String toString() {
      return "Interval(start=" + this.start + ", end=" + this.end + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntervalRange)) {
         return false;
      } else {
         IntervalRange range = (IntervalRange)other;
         if (this.start != range.start) {
            return false;
         } else {
            return this.end == range.end;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, start 1 and end 2 give 1 * 31 + 2 = 33.
      return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
   }
}
