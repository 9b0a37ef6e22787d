package com.snowplowanalytics.snowplow.tracker;

/**
 * Stand-in for the Snowplow Android tracker 1.x used by the app's analytics (not rebuilt): it keeps
 * the tracker that was started and sends no events.
 */
public enum DevicePlatforms {
    Mobile
}
