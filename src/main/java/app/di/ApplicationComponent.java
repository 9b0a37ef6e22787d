package app.di;

import dagger.hilt.components.SingletonComponent;

/**
 * The application-wide component type that InjectedApplication casts its generated component to.
 */
public interface ApplicationComponent extends SingletonComponent {
}
