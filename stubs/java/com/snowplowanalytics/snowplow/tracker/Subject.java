package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public class Subject {
    /** Attributes added to every event's context, such as "ua" (the user agent). */
    public final Map<String, String> attributes = new HashMap<>();

    private Subject() {
    }

    public static class SubjectBuilder {
        public Context context;

        public Subject build() {
            return new Subject();
        }
    }
}
