/*
 * Computes one flag at construction: production is true when the LOCAL or the DEV environment
 * reports the env string "prod".
 */
package config.flags;

import timing.AppEnvironment;

import kotlin.jvm.internal.Intrinsics;

public final class ProductionFlags implements EnvironmentConfig{
    public final boolean production;

    public ProductionFlags() {
        this.production = Intrinsics.areEqual("prod", AppEnvironment.LOCAL.getEnv()) || Intrinsics.areEqual("prod", AppEnvironment.DEV.getEnv());
    }
}
