/*
 * Activity-retained Hilt component that sits between the application component and each activity
 * component. It supplies the retained lifecycle through managerProvider. It also builds activity
 * components that keep a reference back to it, so every activity built here shares this object as
 * its parent.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

import providers.CachedProvider;

public final class ActivityRetainedBuilder implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ApplicationComponentImpl component;
    /**
     * ManagerProvider itself returns a new RetainedLifecycleImpl on every get; whether later calls
     * reuse one instance depends on the CachedProvider wrapper set in the constructor.
     */
    public Provider managerProvider;
    public final ActivityRetainedBuilder self = this;

    public ActivityRetainedBuilder(ApplicationComponentImpl applicationComponentImpl) {
        this.component = applicationComponentImpl;
        this.managerProvider = CachedProvider.of(new ManagerProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds while managerProvider still wraps the ManagerProvider assigned in the
        // constructor, whose get returns a RetainedLifecycleImpl; a different provider assigned to
        // this public field could make it throw ClassCastException.
        return (ActivityRetainedLifecycle) managerProvider.get();
    }

    /**
     * Each activity gets its own activity component under this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored; build never sees it.
                return this;
            }

            @Override
            public ActivityComponent build() {
                // The new activity component gets the shared application component and this
                // retained component as its parent.
                return new ViewModelComponentImpl(component, ActivityRetainedBuilder.this);
            }
        };
    }
}
