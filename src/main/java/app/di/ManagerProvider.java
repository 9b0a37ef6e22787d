/*
 * Provider whose get builds a new RetainedLifecycleImpl on every call; ActivityRetainedBuilder
 * wraps it to supply its retained lifecycle.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ManagerProvider implements Provider {
    @Override // dagger.internal.Provider
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
