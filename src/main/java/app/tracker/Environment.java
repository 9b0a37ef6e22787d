/*
 * Tracker settings for each deployment environment. Every constant starts with HTTPS, POST,
 * verbose logging and the Tracker class name as namespace; the static block, which runs after all
 * constants exist, then sets each collector host and namespace.
 */
package app.tracker;

import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel;

public enum Environment {

    DEVELOPMENT, STAGING, PRODUCTION;

    private String namespace = Tracker.class.getSimpleName();

    private RequestSecurity security = RequestSecurity.HTTPS;

    /**
     * Has no initializer; only the static block assigns it, for all three constants.
     */
    private String collectorUrl;

    private HttpMethod method = HttpMethod.POST;

    private LogLevel logLevel = LogLevel.VERBOSE;

    public HttpMethod getMethod() {
        return method;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Changes a shared enum constant, so every user of that environment sees the new level.
     */
    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public RequestSecurity getSecurity() {
        return security;
    }

    public String getCollectorUrl() {
        return collectorUrl;
    }

    static {

        // Development
        DEVELOPMENT.namespace = Tracker.class.getSimpleName() + " Development";
        DEVELOPMENT.collectorUrl = "collector.example";

        // Staging
        STAGING.namespace = Tracker.class.getSimpleName() + " Staging";
        STAGING.collectorUrl = "collector.example";

        // Production
        PRODUCTION.namespace = Tracker.class.getSimpleName();
        PRODUCTION.collectorUrl = "snowplow-mobile.wogaa.sg";
        // Only production lowers logging to errors.
        PRODUCTION.logLevel = LogLevel.ERROR;
    }
}
