package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseApp (push is not rebuilt): the one default app, which needs no
 * google-services settings.
 */
public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
