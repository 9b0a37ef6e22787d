package app.tracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.core.util.Pair;

import com.snowplowanalytics.snowplow.tracker.DevicePlatforms;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.emitter.BufferOption;

public final class Tracker {

    public static Tracker instance;

    public Context context;

    public com.snowplowanalytics.snowplow.tracker.Tracker tracker;

    public Environment environment;

    /**
     * Screen view events (first) and activity tracking (second), both on.
     */
    public final Pair<Boolean, Boolean> settings = Pair.create(true, true);

    /**
     * Environment and context are updated on every call, but the tracker is built only once.
     */
    public static void start(final Activity activity, Environment environment) {

        // The single instance is created lazily on first start.
        if (instance == null) {
            instance = new Tracker();
        }

        final Tracker instance = Tracker.instance;
        final com.snowplowanalytics.snowplow.tracker.Tracker tracker2;
        final String appId;
        final String namespace;
        final Pair<EmitCallback, EmitCallback> identity;
        final Emitter.EmitterBuilder builder;
        final Subject.SubjectBuilder contextBuilder;
        final Subject contextProvider;
        final String userAgent;
        final com.snowplowanalytics.snowplow.tracker.Tracker.TrackerBuilder configBuilder;
        final com.snowplowanalytics.snowplow.tracker.Tracker tracker3;
        // The application context is stored instead of the activity, so the tracker never holds an
        // activity.
        final Context application = activity.getApplicationContext();
        instance.environment = environment;
        instance.context = application;
        if (instance.tracker == null) {
            // Shut down a tracker that is still running before starting a new one. A tracker that is
            // still registered globally is torn down first: its session checks, emitter and shared
            // executor stop, so the new tracker shares none of them.
            com.snowplowanalytics.snowplow.tracker.Tracker.close();
            appId = application.getPackageName();
            namespace = instance.environment.getNamespace();
            // The first callback logs sent counts, the second failures.
            identity = Pair.create(new EmitCallback(null, 1), new EmitCallback(null, 2));
            builder = new Emitter.EmitterBuilder(instance.environment.getCollectorUrl(), application);
            builder.security(instance.environment.getSecurity());
            builder.method(instance.environment.getMethod());
            // Mode 0 routes emit results through the helper's callbacks.
            builder.callback(new EmitCallback(identity, 0));
            builder.option(BufferOption.Single);
            final Emitter eventEmitter = builder.build();
            contextBuilder = new Subject.SubjectBuilder();
            contextBuilder.context(application);
            contextProvider = contextBuilder.build();
            // The default WebView user agent is attached to every event's context as "ua".
            userAgent = WebSettings.getDefaultUserAgent(instance.context);
            contextProvider.setUseragent(userAgent);
            configBuilder = new com.snowplowanalytics.snowplow.tracker.Tracker.TrackerBuilder(eventEmitter, namespace, appId, application);
            configBuilder.level(instance.environment.getLogLevel());
            configBuilder.base64(false);
            configBuilder.platform(DevicePlatforms.Mobile);
            configBuilder.subject(contextProvider);
            configBuilder.threadCount(20);
            configBuilder.applicationContext(true);
            configBuilder.sessionContext(true);
            configBuilder.mobileContext(true);
            configBuilder.screenContext(true);
            final Pair<Boolean, Boolean> settings = instance.settings;
            configBuilder.screenviewEvents(settings.first, settings.second);
            configBuilder.applicationCrash(true);
            configBuilder.lifecycleEvents(true);
            configBuilder.foregroundTimeout(600L);
            configBuilder.backgroundTimeout(300L);
            configBuilder.installTracking(true);
            tracker2 = com.snowplowanalytics.snowplow.tracker.Tracker.init(configBuilder.build());
            tracker3 = com.snowplowanalytics.snowplow.tracker.Tracker.init(tracker2);
            // Storing the tracker here makes later start calls skip the whole setup.
            instance.tracker = tracker3;
            Log.i("WOGAATracker", "Started (1.4.0)");
        }
    }
}
