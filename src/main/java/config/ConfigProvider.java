package config;

import timing.AppEnvironment;

/**
 * The backend the build talks to: backend is true when it is the production one.
 */
public final class ConfigProvider {
    public final boolean backend = "prod".equals(AppEnvironment.PROD.getEnv());
}
