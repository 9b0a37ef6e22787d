/*
 * Acts as a modifier-local under LayoutHandleLocals.KEY: it provides itself and reads the
 * enclosing provider into parent. findScrollProvider hands out a LazyMeasureHandle when this
 * provider has pending intervals, otherwise asks the parent. It falls back to the shared EMPTY
 * handle when no provider in the chain has any.
 */
package compose;

import app.ui2.LayoutHandle;
import app.ui2.LayoutHandleLocals;
import app.ui2.LayoutHandleProvider;

import handles.EmptyLayoutHandle;

import modifier.LocalConsumer;
import modifier.LocalKey;
import modifier.LocalProvider;
import modifier.LocalScope;

public final class ScrollStateProvider implements LocalProvider, LocalConsumer, LayoutHandleProvider {
   public static final EmptyLayoutHandle EMPTY = new EmptyLayoutHandle();
   public final LazyScrollState state;
   public final PendingIntervals request;
   public LayoutHandleProvider parent;

   public ScrollStateProvider(LazyScrollState state, PendingIntervals request) {
      this.state = state;
      this.request = request;
   }

   public final LayoutHandle findScrollProvider() {
      PendingIntervals request = this.request;
      LayoutHandle handle;
      if (request.intervals.isNotEmpty()) {
         handle = new LazyMeasureHandle(this, request);
      } else {
         LayoutHandleProvider parent = this.parent;
         // The parent is cast to ScrollStateProvider, so any other LayoutHandleProvider
         // implementation stored there throws ClassCastException.
         handle = parent != null ? ((ScrollStateProvider)parent).findScrollProvider() : EMPTY;
      }

      return handle;
   }

   @Override
   public final LocalKey getKey() {
      return LayoutHandleLocals.KEY;
   }

   @Override
   public final Object getValue() {
      return this;
   }

   @Override
   public final void provideScope(LocalScope scope) {
      // parent stays null until provideScope runs, and findScrollProvider treats null as the top
      // of the chain.
      this.parent = (LayoutHandleProvider)scope.read(LayoutHandleLocals.KEY);
   }
}
