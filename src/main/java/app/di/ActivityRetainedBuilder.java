package app.di;

import component.GeneratedComponent;

import inject.InstanceProvider;

import providers.CachedProvider;

import retained.RetainedComponent;

/**
 * managerProvider is not final, so it can be replaced after construction.
 */
public final class ActivityRetainedBuilder implements RetainedComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f, GeneratedComponent {
    public final ApplicationComponentImpl component;
    public InstanceProvider managerProvider;
    public final ActivityRetainedBuilder self = this;

    public ActivityRetainedBuilder(ApplicationComponentImpl applicationComponentImpl) {
        this.component = applicationComponentImpl;
        // Goes through CachedProvider.of so that repeated get() calls do not each create a new
        // object.
        this.managerProvider = CachedProvider.of(new ManagerProvider());
    }
}
