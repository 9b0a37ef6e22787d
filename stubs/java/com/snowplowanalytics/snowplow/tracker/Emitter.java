package com.snowplowanalytics.snowplow.tracker;

import android.content.Context;

import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public class Emitter {
    /** Whether the emitter is sending; the stand-in never sends. */
    public final AtomicBoolean running = new AtomicBoolean(false);

    private Emitter() {
    }

    public static class EmitterBuilder {
        public RequestSecurity security;
        public HttpMethod method;
        public RequestCallback callback;
        /** The buffer option's code: 1 sends each event on its own. */
        public int batchMode;

        public EmitterBuilder(Context context, String uri) {
        }

        public Emitter build() {
            return new Emitter();
        }
    }
}
