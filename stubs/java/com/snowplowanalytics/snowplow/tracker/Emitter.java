package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

import com.snowplowanalytics.snowplow.tracker.emitter.BufferOption;
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public class Emitter {
    private Emitter() {
    }

    public static class EmitterBuilder {
        public EmitterBuilder(String uri, Context context) {
        }

        public EmitterBuilder security(RequestSecurity security) { return this; }
        public EmitterBuilder method(HttpMethod method) { return this; }
        public EmitterBuilder callback(RequestCallback callback) { return this; }
        public EmitterBuilder option(BufferOption option) { return this; }

        public Emitter build() {
            return new Emitter();
        }
    }
}
