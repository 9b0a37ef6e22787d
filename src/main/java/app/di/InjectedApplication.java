/*
 * Builds the application's dependency component through componentManager and, on the first
 * onCreate, copies three objects from it into ParkingApplication fields: a config source, a
 * notification channel setup and a worker factory. The worker factory gets a one-entry map that
 * ties a single worker class name to a component provider.
 */
package app.di;

import android.app.Application;

import app.keys2.ConfigSource;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.fcm.NotificationChannelSetup;
import module.AppContextModule;
import work.InjectingWorkerFactory;

import java.util.Collections;
import java.util.Map;

import sg.gov.lanmerel.parking.ParkingApplication;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    /**
     * The lambda hands this application to AppContextModule, and generatedComponent reads the
     * resulting component through this manager.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new ApplicationComponentImpl(new AppContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits the setup to one run. The fields are filled before super.onCreate, so
        // they are already set when that call returns.
        if (!injected) {
            injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) generatedComponent();
            // This cast throws ClassCastException for any subclass other than ParkingApplication.
            ParkingApplication application = (ParkingApplication) this;
            ApplicationComponentImpl component = (ApplicationComponentImpl) applicationComponent;
            application.settingsStore = (ConfigSource) component.retainedManager.get();
            application.sessionRepository = (NotificationChannelSetup) component.managerProvider.get();
            Map map = Collections.singletonMap("sg.gov.lanmerel.parking.notificationManager.NotificationWorker", component.lazyProvider);
            application.cacheStore = new InjectingWorkerFactory(map);
        }
        super.onCreate();
    }
}
