/*
 * Wraps another action mode callback for the delegate passed in. Create and item-click calls go
 * straight through to the wrapped callback, and prepare first asks the delegate's sub-decor to
 * apply window insets again. Destroy runs the wrapped callback first, then cancels any pending
 * popup, fades the action mode bar out, tells the app callback and clears the delegate's current
 * mode.
 */
package app.compat;

import android.view.MenuItem;
import android.view.ViewGroup;

import g3.ViewAnimation;
import g3.ViewCompatUtils;

import java.util.WeakHashMap;

public final class ActionModeCallbackWrapper implements i.ActionModeCallback {
   /**
    * Delegate whose window, sub-decor and action mode fields are read and reset when the mode
    * ends.
    */
   public final DelegateImpl callback;
   public final i.ActionModeCallback wrapped;

   public ActionModeCallbackWrapper(DelegateImpl callback, i.ActionModeCallback wrapped) {
      this.callback = callback;
      this.wrapped = wrapped;
   }

   @Override
   public final boolean onPrepareActionMode(i.SupportActionMode mode, j.MenuModel menu) {
      ViewGroup subDecor = this.callback.subDecor;
      WeakHashMap viewCache = ViewCompatUtils.viewCache;
      g3.InsetsCompat.requestApplyInsets(subDecor);
      return this.wrapped.onPrepareActionMode(mode, menu);
   }

   @Override
   public final void onDestroyActionMode(i.SupportActionMode mode) {
      // Runs before any teardown, so the wrapped callback still sees delegate.actionMode set; it
      // is cleared only further down.
      this.wrapped.onDestroyActionMode(mode);
      DelegateImpl delegate = this.callback;
      if (delegate.actionModePopup != null) {
         // Drops a queued show of the popup, so a popup posted for this mode cannot appear after
         // the mode has ended.
         delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
      }

      if (delegate.actionModeView != null) {
         // Any fade still running is cancelled first, so two animations never drive the bar's
         // alpha at the same time.
         ViewAnimation previous = delegate.fadeAnim;
         if (previous != null) {
            previous.cancel();
         }

         ViewAnimation fade = ViewCompatUtils.animate(delegate.actionModeView);
         fade.alpha(0.0F);
         delegate.fadeAnim = fade;
         fade.setListener(new FadeListener(2, this));
      }

      CompatCallback appCallback = delegate.appCompatCallback;
      if (appCallback != null) {
         // Gets the mode that is ending, which is why actionMode is nulled only afterwards.
         appCallback.onSupportActionModeFinished(delegate.actionMode);
      }

      delegate.actionMode = null;
      ViewGroup subDecor = delegate.subDecor;
      WeakHashMap viewCache = ViewCompatUtils.viewCache;
      g3.InsetsCompat.requestApplyInsets(subDecor);
   }

   @Override
   public final boolean onActionItemClicked(i.SupportActionMode mode, MenuItem item) {
      return this.wrapped.onActionItemClicked(mode, item);
   }

   @Override
   public final boolean onCreateActionMode(i.SupportActionMode mode, j.MenuModel menu) {
      return this.wrapped.onCreateActionMode(mode, menu);
   }
}
