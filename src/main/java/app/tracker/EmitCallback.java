package app.tracker;

import android.util.Log;

import androidx.core.util.Pair;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;

/**
 * Mode 0 forwards to the pair of callbacks it holds; any other mode logs the counts.
 */
public final class EmitCallback implements RequestCallback {

    public final Pair<EmitCallback, EmitCallback> target;

    public final int mode;

    public EmitCallback(Pair<EmitCallback, EmitCallback> target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFailure(int failCount, int sentCount) {
        switch (mode) {
            case 0: {
                target.second.onFailure(sentCount, failCount);
                break;
            }
            default: {
                Log.i("WOGAATracker", "Fail: " + failCount + ", Sent: " + sentCount);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(int sentCount) {
        switch (mode) {
            case 0: {
                target.first.onSuccess(sentCount);
                break;
            }
            default: {
                Log.i("WOGAATracker", "Sent: " + sentCount);
                break;
            }
        }
    }
}
