package app.storage;

import android.content.Context;

/**
 * The application's cache holder that the DI builds as a singleton (provider id 9). It keeps the
 * application context; nothing reads from it yet.
 */
public final class CacheManager {
    public final Context context;

    public CacheManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
