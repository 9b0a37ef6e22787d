package ui.auth.routing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ApplicationComponentImpl;
import app.di.ViewModelComponentImpl;
import app.keys2.ConfigSource;

import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import sg.gov.lanmerel.parking.ui.auth.AuthActivity;

/**
 * Hilt base of AuthActivity, in the style of the shared GeneratedComponentActivity (its auth
 * variant): one component manager, injection once the context is available, the activity's
 * view-model factory.
 */
public abstract class AuthAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public AuthAppCompatActivity() {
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
     * The key source and the JSON mapper come from the application component.
     */
    public final void injectComponents() {
        if (injected) {
            return;
        }
        injected = true;
        RoutingInjector injector = (RoutingInjector) generatedComponent();
        AuthActivity activity = (AuthActivity) this;
        ApplicationComponentImpl application = ((ViewModelComponentImpl) injector).component;
        activity.configProvider = (ConfigSource) application.retainedManager.get();
        activity.jsonFactory = (Moshi) application.stubProvider.get();
    }
}
