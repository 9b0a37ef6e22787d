package com.snowplowanalytics.snowplow.tracker.emitter;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public interface RequestCallback {
    void reportSent(int successCount);

    void reportResult(int successCount, int failureCount);
}
