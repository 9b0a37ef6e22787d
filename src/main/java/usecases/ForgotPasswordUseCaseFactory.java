package usecases;

import android.content.res.Resources;

/**
 * The app's texts, handed to the view models that build messages (DI builds it from the
 * application's Resources).
 */
public final class ForgotPasswordUseCaseFactory {
    public final Resources resources;

    public ForgotPasswordUseCaseFactory(Resources resources) {
        this.resources = resources;
    }
}
