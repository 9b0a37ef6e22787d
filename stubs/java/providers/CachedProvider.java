package providers;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Stands in for the missing providers.CachedProvider (named by app.di's components, not in the first
 * commit): hands each call on to Dagger's DoubleCheck.
 */
public final class CachedProvider {
    private CachedProvider() {
    }

    /** Wraps the delegate so that it is asked once and its instance is kept. */
    public static <T> Provider<T> of(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
