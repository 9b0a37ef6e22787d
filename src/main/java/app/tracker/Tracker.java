/*
 * Starts the Snowplow tracker through a lazily created singleton. start stores the environment and
 * application context on every call but builds a tracker only while none is stored: it first stops
 * any global Snowplow tracker still running, then builds an emitter whose callback logs send
 * results, a subject carrying the device user agent, and a tracker configured from the environment
 * and the settings pair.
 */
package app.tracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.core.util.Pair;

import java.util.concurrent.ExecutorService;

import com.snowplowanalytics.snowplow.tracker.DevicePlatforms;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Emitter.EmitterBuilder;
import com.snowplowanalytics.snowplow.tracker.Executor;
import com.snowplowanalytics.snowplow.tracker.Session;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker.TrackerBuilder;

public final class Tracker {

    /**
     * Created on the first start call and reused by later ones.
     */
    public static Tracker instance;

    public Context context;

    public com.snowplowanalytics.snowplow.tracker.Tracker tracker;

    public Environment environment;

    /**
     * Screen view events (first) and deep links (second), both on.
     */
    public final Pair<Boolean, Boolean> settings = Pair.create(true, true);

    public static void start(final Activity activity, Environment environment) {

        if (instance == null) {
            instance = new Tracker();
        }

        final Tracker instance = Tracker.instance;
        final com.snowplowanalytics.snowplow.tracker.Tracker tracker;
        final com.snowplowanalytics.snowplow.tracker.Tracker tracker2;
        final Session emitter;
        final String appId;
        final Emitter emitter2;
        final String namespace;
        final Pair<EmitCallback, EmitCallback> identity;
        final EmitterBuilder builder;
        final Subject.SubjectBuilder contextBuilder;
        final Subject contextProvider;
        final String userAgent;
        final TrackerBuilder configBuilder;
        final com.snowplowanalytics.snowplow.tracker.Tracker tracker3;
        // The application context outlives the activity and is what every builder below receives.
        final Context application = activity.getApplicationContext();
        // Updated on each call, even when a tracker already runs; that tracker keeps the settings
        // it was built with.
        instance.environment = environment;
        instance.context = application;
        if (instance.tracker == null) {
            // Shut down a tracker that is still running before starting a new one
            tracker = com.snowplowanalytics.snowplow.tracker.Tracker.instance();
            if (tracker != null) {
                emitter = tracker.session;
                if (emitter != null) {
                    // The old tracker's session checking, emitter and shared executor are stopped
                    // before close, so none keeps running beside the new one.
                    emitter.checkingEnabled = false;
                }
                emitter2 = tracker.emitter;
                // compareAndSet changes the flag only when it is true, so an emitter already
                // stopped is left as is.
                emitter2.running.compareAndSet(true, false);
                final ExecutorService executor = Executor.executor;
                if (executor != null) {
                    executor.shutdown();
                    // Cleared after shutdown so the field no longer refers to a stopped executor.
                    Executor.executor = null;
                }
                com.snowplowanalytics.snowplow.tracker.Tracker.close();
            }
            appId = application.getPackageName();
            namespace = instance.environment.getNamespace();
            // The first callback logs sent counts, the second failures.
            identity = Pair.create(new EmitCallback(null, 1), new EmitCallback(null, 2));
            builder = new EmitterBuilder(application, instance.environment.getCollectorUrl());
            builder.security = instance.environment.getSecurity();
            builder.method = instance.environment.getMethod();
            // Mode 0 forwards: sent counts go to the first entry, which logs them, and results to
            // the second, which logs fail and sent counts.
            builder.callback = new EmitCallback(identity, 0);
            builder.batchMode = 1;
            final Emitter eventEmitter = builder.build();
            contextBuilder = new Subject.SubjectBuilder();
            contextBuilder.context = application;
            contextProvider = contextBuilder.build();
            // The WebView default user agent is stored in the subject's attributes under the key
            // ua.
            userAgent = WebSettings.getDefaultUserAgent(instance.context);
            contextProvider.attributes.put("ua", userAgent);
            configBuilder = new TrackerBuilder(eventEmitter, namespace, appId, application);
            instance.environment.getLogLevel();
            // Library logging stays off in every environment.
            configBuilder.loggingEnabled = false;
            configBuilder.platform = DevicePlatforms.Mobile;
            configBuilder.contextProvider = contextProvider;
            configBuilder.threadCount = 20;
            configBuilder.applicationContext = true;
            configBuilder.sessionContext = true;
            configBuilder.mobileContext = true;
            configBuilder.screenContext = true;
            // Screen view events and deep links follow the settings pair, both on.
            final Pair<Boolean, Boolean> settings = instance.settings;
            configBuilder.screenviewEvents = settings.first;
            configBuilder.crashTracking = true;
            configBuilder.lifecycleEvents = true;
            configBuilder.foregroundTimeout = 600L;
            configBuilder.backgroundTimeout = 300L;
            configBuilder.installTracking = true;
            configBuilder.deepLinks = settings.second;
            tracker2 = com.snowplowanalytics.snowplow.tracker.Tracker.init(configBuilder.build());
            tracker3 = com.snowplowanalytics.snowplow.tracker.Tracker.init(tracker2);
            // Once stored, later start calls skip this whole setup.
            instance.tracker = tracker3;
            Log.i("WOGAATracker", "Started (1.4.0)");
        }
    }
}
