package config.flags;

/**
 * Feature flags that depend on the environment the build targets.
 */
public interface EnvironmentConfig {
}
