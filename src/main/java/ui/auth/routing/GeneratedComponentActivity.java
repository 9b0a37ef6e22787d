package ui.auth.routing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.compat.ContextAvailableListener;
import app.di.ApplicationComponentImpl;
import app.di.ViewModelComponentImpl;
import app.keys2.ConfigSource;
import app.profile.actions.ProfileActionsInjector;

import com.squareup.moshi.Moshi;

import config.ConfigProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.landing.LandingInjector;
import ui.vehicle.VehicleInjector;

import notifications.NotificationsSink;

import sg.gov.lanmerel.parking.ui.auth.AuthActivity;
import sg.gov.lanmerel.parking.ui.landing.LandingActivity;
import sg.gov.lanmerel.parking.ui.main.MainActivity;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity;
import sg.gov.lanmerel.parking.ui.notifications.NotificationsActivity;

import settings.QuietHoursSettingsImpl;

import update.AppUpdateHelper;

/**
 * Serves as the Hilt base activity for five screens, selected by the variant number passed to the
 * constructor. Each instance lazily creates one ActivityComponentManager behind a double-checked
 * lock, exposes its component through generatedComponent, and wraps the default ViewModel factory
 * with Hilt's. injectComponents casts that component to a per-variant injector and this object to
 * the matching concrete activity, then fills that activity's fields once. Variant 0 goes with
 * AuthActivity, 1 with LandingActivity, 2 with MainActivity, 3 with ProfileActivity, and any other
 * value with NotificationsActivity.
 */
public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Guards creation of componentManager; only the first thread through the locked check creates
     * it.
     */
    public final Object lock = new Object();
    /**
     * Chooses the branch in every switch below and must match the concrete subclass, or the casts
     * in injectComponents fail.
     */
    public final int variant;
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Set before injection runs, so a second call to injectComponents returns at once.
     */
    public boolean injected = false;

    /**
     * The variant is assigned first because registerContextListener reads it; every branch, the
     * default included, registers exactly one listener.
     */
    public GeneratedComponentActivity(int variant) {
        this.variant = variant;
        switch (variant) {
            case 4:
                injected = false;
                registerContextListener();
                break;
            case 3:
                injected = false;
                registerContextListener();
                break;
            case 2:
                injected = false;
                registerContextListener();
                break;
            case 1:
                injected = false;
                registerContextListener();
                break;
            case 0:
                injected = false;
                registerContextListener();
                break;
            default:
                registerContextListener();
                break;
        }
    }

    /**
     * Double-checked locking: the unlocked check avoids taking the lock once the manager exists,
     * and the second check inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    private final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Every variant returns the manager's component, so the switch does not change the result.
        switch (variant) {
            case 4:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 0:
                return getComponentManager().generatedComponent();
        }
        return getComponentManager().generatedComponent();
    }

    /**
     * All branches give the same result: Hilt's activity factory built from this activity and the
     * superclass's default factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Maps variant n, for n from 0 to 3, to listener code n + 1; variant 4 and any other value
     * fall to the default and get code 5.
     */
    public final void registerContextListener() {
        switch (variant) {
            default:
                addOnContextAvailableListener(new ContextAvailableListener(this, 5));
                break;
            case 3:
                addOnContextAvailableListener(new ContextAvailableListener(this, 4));
                break;
            case 2:
                addOnContextAvailableListener(new ContextAvailableListener(this, 3));
                break;
            case 1:
                addOnContextAvailableListener(new ContextAvailableListener(this, 2));
                break;
            case 0:
                addOnContextAvailableListener(new ContextAvailableListener(this, 1));
                break;
        }
    }

    /**
     * Variants 1 to 4 repeat the double-checked creation inline, while 0 and any other value
     * delegate to lazyComponentManager; all paths share componentManager and lock, so each returns
     * the same manager for a given instance.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (variant) {
            case 4:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 3:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 2:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 1:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 0:
                return lazyComponentManager();
        }
        return lazyComponentManager();
    }

    /**
     * Builds a new manager on every call; the locked checks above are what keep it to one per
     * activity.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (variant) {
            case 4:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 0:
                return new ActivityComponentManager(this);
        }
        return new ActivityComponentManager(this);
    }

    /**
     * Each branch checks and sets injected before any cast, so a second call does nothing even if
     * the first one threw.
     */
    public final void injectComponents() {
        switch (variant) {
            case 0: {
                if (injected) {
                    return;
                }

                injected = true;
                RoutingInjector injector = (RoutingInjector) this.generatedComponent();
                AuthActivity activity = (AuthActivity) this;
                // The injector is cast again to ViewModelComponentImpl to reach the application
                // component held in its component field.
                ApplicationComponentImpl application = ((ViewModelComponentImpl) injector).component;
                // The auth and profile activities both take the key source and the JSON mapper
                // from the application component.
                activity.configProvider = (ConfigSource) application.retainedManager.get();
                activity.jsonFactory = (Moshi) application.stubProvider.get();
                break;
            }

            case 1: {
                if (injected) {
                    return;
                }

                injected = true;
                // The landing injector is fetched only for the cast; neither field is taken from
                // it.
                LandingInjector injector = (LandingInjector) this.generatedComponent();
                LandingActivity activity = (LandingActivity) this;
                // The backend choice and the update helper are built fresh for each activity, not
                // taken from a provider.
                activity.config = new ConfigProvider();
                activity.appUpdateManager = new AppUpdateHelper();
                break;
            }

            case 2: {
                if (injected) {
                    return;
                }

                injected = true;
                // The cast checks the injector type; the main activity only gets new quiet-hours
                // settings.
                VehicleInjector injector = (VehicleInjector) this.generatedComponent();
                MainActivity activity = (MainActivity) this;
                activity.quietHoursSettings = new QuietHoursSettingsImpl();
                break;
            }

            case 3: {
                if (injected) {
                    return;
                }

                injected = true;
                ProfileActionsInjector injector = (ProfileActionsInjector) this.generatedComponent();
                ProfileActivity activity = (ProfileActivity) this;
                ApplicationComponentImpl application = ((ViewModelComponentImpl) injector).component;
                // The JSON mapper goes into a field named appService here, whereas the auth
                // activity stores it in jsonFactory.
                activity.configSource = (ConfigSource) application.retainedManager.get();
                activity.appService = (Moshi) application.stubProvider.get();
                break;
            }

            default: {
                if (injected) {
                    return;
                }

                injected = true;
                // For variant 4 and any other value, the casts only check the types; no field of
                // the notifications activity is set.
                NotificationsSink injector = (NotificationsSink) this.generatedComponent();
                NotificationsActivity activity = (NotificationsActivity) this;
                break;
            }
        }
    }
}
