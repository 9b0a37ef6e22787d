/*
 * Snowplow emitter request callback that either routes each report to one of a pair of inner
 * callbacks or writes it to the Android log under the WOGAATracker tag.
 */
package app.tracker;

import android.util.Log;

import androidx.core.util.Pair;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;

/**
 * Mode 0 forwards to the pair of callbacks it holds; any other mode logs the counts.
 */
public final class EmitCallback implements RequestCallback {

    /**
     * May be null when mode is not 0, since only mode 0 reads it.
     */
    public final Pair<EmitCallback, EmitCallback> target;

    public final int mode;

    public EmitCallback(Pair<EmitCallback, EmitCallback> target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    public final void reportResult(int failCount, int sentCount) {
        switch (mode) {
            case 0: {
                // Results go to the second callback of the pair, while sent counts go to the
                // first.
                target.second.reportResult(failCount, sentCount);
                break;
            }
            default: {
                Log.i("WOGAATracker", "Fail: " + failCount + ", Sent: " + sentCount);
                break;
            }
        }
    }

    public final void reportSent(int sentCount) {
        switch (mode) {
            case 0: {
                target.first.reportSent(sentCount);
                break;
            }
            default: {
                Log.i("WOGAATracker", "Sent: " + sentCount);
                break;
            }
        }
    }
}
