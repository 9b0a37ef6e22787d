package app.tracker;

import android.util.Log;

import app.helpers.FidHelper;

/**
 * Mode 0 forwards to the callbacks held by the helper; any other mode logs the counts.
 */
public final class EmitCallback {

    public final FidHelper target;

    public final int mode;

    public EmitCallback(FidHelper target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    public final void reportResult(int failCount, int sentCount) {
        switch (mode) {
            case 0: {
                ((EmitCallback) target.secondary).reportResult(sentCount, failCount);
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
                ((EmitCallback) target.primary).reportSent(sentCount);
                break;
            }
            default: {
                Log.i("WOGAATracker", "Sent: " + sentCount);
                break;
            }
        }
    }
}
