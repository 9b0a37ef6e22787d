package module;

import android.content.Context;

/**
 * The application context module of the generated component: it hands the application context
 * to the providers that need one.
 */
public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
