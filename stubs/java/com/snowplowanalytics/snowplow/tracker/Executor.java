package com.snowplowanalytics.snowplow.tracker;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): the
 * executor its emitters share; the stand-in starts none.
 */
public class Executor {
    public static ExecutorService executor;
}
