package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

import com.snowplowanalytics.snowplow.tracker.utils.LogLevel;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public class Tracker {
    private static Tracker instance;

    private Tracker() {
    }

    public static synchronized Tracker init(Tracker tracker) {
        if (instance == null) {
            instance = tracker;
        }
        return instance;
    }

    public static synchronized Tracker instance() {
        return instance;
    }

    /** Stops the running tracker, so that init can start another. */
    public static synchronized void close() {
        instance = null;
    }

    public static class TrackerBuilder {
        public TrackerBuilder(Emitter emitter, String namespace, String appId, Context context) {
        }

        public TrackerBuilder level(LogLevel level) { return this; }
        public TrackerBuilder base64(Boolean base64) { return this; }
        public TrackerBuilder platform(DevicePlatforms platform) { return this; }
        public TrackerBuilder subject(Subject subject) { return this; }
        public TrackerBuilder threadCount(int count) { return this; }
        public TrackerBuilder applicationContext(boolean on) { return this; }
        public TrackerBuilder sessionContext(boolean on) { return this; }
        public TrackerBuilder mobileContext(Boolean on) { return this; }
        public TrackerBuilder screenContext(Boolean on) { return this; }
        public TrackerBuilder screenviewEvents(Boolean screenviews, Boolean activities) { return this; }
        public TrackerBuilder applicationCrash(Boolean on) { return this; }
        public TrackerBuilder lifecycleEvents(Boolean on) { return this; }
        public TrackerBuilder foregroundTimeout(long seconds) { return this; }
        public TrackerBuilder backgroundTimeout(long seconds) { return this; }
        public TrackerBuilder installTracking(boolean on) { return this; }

        public Tracker build() {
            return new Tracker();
        }
    }
}
