package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public class Subject {
    private Subject() {
    }

    public void setUseragent(String userAgent) {
    }

    public static class SubjectBuilder {
        public SubjectBuilder context(Context context) { return this; }

        public Subject build() {
            return new Subject();
        }
    }
}
