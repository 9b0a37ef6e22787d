package app.compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ui.auth.routing.GeneratedComponentActivity;

/**
 * Injects the activity's fields once its context is available, before its onCreate body runs.
 * The tag only tells the activity variants apart.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity activity;
    public final int tag;

    public ContextAvailableListener(GeneratedComponentActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectComponents();
    }
}
