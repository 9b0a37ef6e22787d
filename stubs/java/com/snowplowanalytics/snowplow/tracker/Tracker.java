package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public class Tracker {
    private static Tracker instance;

    /** The tracker's session, or null without session context. */
    public Session session;

    public Emitter emitter;

    private Tracker(TrackerBuilder builder) {
        this.emitter = builder.emitter;
        this.session = builder.sessionContext ? new Session() : null;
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

    /** Forgets the running tracker, so that init can start another. */
    public static synchronized void close() {
        instance = null;
    }

    public static class TrackerBuilder {
        final Emitter emitter;
        public boolean loggingEnabled;
        public DevicePlatforms platform;
        public Subject contextProvider;
        public int threadCount;
        public boolean applicationContext;
        public boolean sessionContext;
        public boolean mobileContext;
        public boolean screenContext;
        public Boolean screenviewEvents;
        public boolean crashTracking;
        public boolean lifecycleEvents;
        public long foregroundTimeout;
        public long backgroundTimeout;
        public boolean installTracking;
        public Boolean deepLinks;

        public TrackerBuilder(Emitter emitter, String namespace, String appId, Context context) {
            this.emitter = emitter;
        }

        public Tracker build() {
            return new Tracker(this);
        }
    }
}
