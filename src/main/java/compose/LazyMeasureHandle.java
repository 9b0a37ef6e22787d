/*
 * Registers an interval with a provider's PendingIntervals for as long as the handle lives, and
 * chains to a handle obtained from the parent provider. dispose undoes the registration, disposes
 * the chained handle and asks for a remeasure.
 */
package compose;

import app.ui2.LayoutHandle;
import app.ui2.LayoutHandleProvider;

import layout.Remeasurement;

public final class LazyMeasureHandle implements LayoutHandle {
   public final PendingIntervals request;
   public final IntervalRange handle;
   public final ScrollStateProvider owner;
   public final LayoutHandle previous;

   public LazyMeasureHandle(ScrollStateProvider owner, PendingIntervals request) {
      this.owner = owner;
      this.request = request;
      LayoutHandleProvider parent = owner.parent;
      // The parent is asked for its own handle at construction, so each provider up the chain with
      // pending intervals also gains a registration.
      this.previous = parent != null ? ((ScrollStateProvider)parent).findScrollProvider() : null;
      // The new interval spans from the smallest start to the largest end already present, so
      // request must be non-empty or minStart throws. For example, [1,4] and [3,9] add [1,9].
      int start = request.minStart();
      int end = request.maxEnd();
      IntervalRange handle = new IntervalRange(start, end);
      request.intervals.add(handle);
      this.handle = handle;
   }

   @Override
   public final void dispose() {
      // The interval is removed before the forced remeasure, so that remeasure runs without it; if
      // pinnedItems holds null, no remeasure is requested.
      this.request.intervals.remove(this.handle);
      LayoutHandle previous = this.previous;
      if (previous != null) {
         previous.dispose();
      }

      Remeasurement remeasurement = (Remeasurement)this.owner.state.pinnedItems.getValue();
      if (remeasurement != null) {
         remeasurement.forceRemeasure();
      }
   }
}
