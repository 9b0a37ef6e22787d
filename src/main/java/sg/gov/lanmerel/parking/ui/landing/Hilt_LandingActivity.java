package sg.gov.lanmerel.parking.ui.landing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import config.ConfigProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.landing.LandingInjector;

import update.AppUpdateHelper;

/**
 * Hilt base of LandingActivity, in the style of the shared GeneratedComponentActivity: one
 * component manager, injection once the context is available, the activity's view-model factory.
 */
public abstract class Hilt_LandingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_LandingActivity() {
        addOnContextAvailableListener(context -> injectComponents());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The backend choice and the update helper are built fresh for each activity, not taken from a
     * provider.
     */
    public final void injectComponents() {
        if (injected) {
            return;
        }
        injected = true;
        LandingInjector injector = (LandingInjector) generatedComponent();
        LandingActivity activity = (LandingActivity) this;
        activity.config = new ConfigProvider();
        activity.appUpdateManager = new AppUpdateHelper();
    }
}
