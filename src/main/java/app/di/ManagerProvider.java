package app.di;

import inject.InstanceProvider;

/**
 * Returns a new instance on every get(); ActivityRetainedBuilder wraps this provider in
 * CachedProvider.
 */
public final class ManagerProvider implements InstanceProvider {
    @Override // inject.InstanceProvider
    public final Object get() {
        return new dagger.hilt.android.internal.managers.g_2();
    }
}
