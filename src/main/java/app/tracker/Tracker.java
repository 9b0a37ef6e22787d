package app.tracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.appcompat.widget.p3_2;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.e0_2;

import analytics.ContextProvider;
import analytics.CoroutineIntrinsics;
import analytics.EmitterBuilder;
import analytics.EventEmitter;
import analytics.EventStore;
import analytics.Platform;
import analytics.TrackerBuilder;
import analytics.TrackerConfig;

import app.helpers.FidHelper;

import config.ContextOptions;

public final class Tracker {

    public static Tracker instance;

    public Context context;

    public TrackerConfig tracker;

    public Environment environment;

    public final p3_2 settings = new p3_2(3);

    /**
     * Environment and context are updated on every call, but the tracker is built only once.
     */
    public static void start(final Activity activity, Environment environment) {

        // The single instance is created lazily on first start.
        if (instance == null) {
            instance = new Tracker();
        }

        final Tracker instance = Tracker.instance;
        final TrackerConfig tracker;
        final TrackerConfig tracker2;
        final EventStore emitter;
        final String appId;
        final EventEmitter emitter2;
        final String namespace;
        final FidHelper identity;
        final EmitterBuilder builder;
        final ContextOptions contextBuilder;
        final ContextProvider contextProvider;
        final String userAgent;
        final TrackerBuilder configBuilder;
        final TrackerConfig tracker3;
        // The application context is stored instead of the activity, so the tracker never holds an
        // activity.
        final Context application = activity.getApplicationContext();
        instance.environment = environment;
        instance.context = application;
        if (instance.tracker == null) {
            // Shut down a tracker that is still running before starting a new one
            tracker = TrackerConfig.current;
            // A tracker that is still registered globally is torn down first. This stops its
            // session checks, emitter and shared executor, so the new tracker shares none of them.
            if (tracker != null) {
                emitter = tracker.session;
                if (emitter != null) {
                    e0_2.I("h", "Session is suspended: %s", true);
                    emitter.checkingEnabled = false;
                    e0_2.I("k", "Session checking has been paused.");
                }
                emitter2 = TrackerConfig.current.emitter;
                e0_2.I(emitter2.tag, "Shutting down emitter.", new Object[0]);
                // Clears the running flag only if it is still set.
                emitter2.running.compareAndSet(true, false);
                final ExecutorService executor = CoroutineIntrinsics.executor;
                // The executor may already have been shut down. It is nulled so the next emitter
                // gets a fresh one.
                if (executor != null) {
                    executor.shutdown();
                    CoroutineIntrinsics.executor = null;
                }
                // Clears the global tracker so initialize below registers the new one.
                TrackerConfig.current = null;
            }
            appId = application.getPackageName();
            namespace = instance.environment.getNamespace();
            identity = new FidHelper();
            builder = new EmitterBuilder(application, instance.environment.getCollectorUrl());
            builder.security = instance.environment.getSecurity();
            builder.method = instance.environment.getMethod();
            // Mode 0 routes emit results through the helper's callbacks.
            builder.callback = new EmitCallback(identity, 0);
            builder.batchMode = 1;
            final EventEmitter eventEmitter = new EventEmitter(builder);
            contextBuilder = new ContextOptions();
            contextBuilder.context = application;
            contextProvider = new ContextProvider(contextBuilder);
            // The default WebView user agent is attached to every event's context as "ua".
            userAgent = WebSettings.getDefaultUserAgent(instance.context);
            contextProvider.attributes.put("ua", userAgent);
            configBuilder = new TrackerBuilder(eventEmitter, namespace, appId, application);
            instance.environment.getLogLevel();
            configBuilder.loggingEnabled = false;
            configBuilder.platform = Platform.Mobile;
            configBuilder.contextProvider = contextProvider;
            configBuilder.threadCount = 20;
            configBuilder.applicationContext = true;
            configBuilder.sessionContext = true;
            configBuilder.mobileContext = true;
            configBuilder.screenContext = true;
            final p3_2 settings = instance.settings;
            configBuilder.screenviewEvents = Boolean.valueOf(settings.a);
            configBuilder.crashTracking = true;
            configBuilder.lifecycleEvents = true;
            configBuilder.foregroundTimeout = 600L;
            configBuilder.backgroundTimeout = 300L;
            configBuilder.installTracking = true;
            configBuilder.deepLinks = Boolean.valueOf(settings.b);
            tracker2 = TrackerConfig.initialize(new TrackerConfig(configBuilder));
            tracker3 = TrackerConfig.initialize(tracker2);
            // Storing the tracker here makes later start calls skip the whole setup.
            instance.tracker = tracker3;
            Log.i("WOGAATracker", "Started (1.4.0)");
        }
    }
}
