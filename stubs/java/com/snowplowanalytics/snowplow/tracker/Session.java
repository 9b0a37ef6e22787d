package com.snowplowanalytics.snowplow.tracker;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): the
 * tracker's session, whose checks can be paused.
 */
public class Session {
    public boolean checkingEnabled = true;
}
