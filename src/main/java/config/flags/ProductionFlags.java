package config.flags;

import timing.AppEnvironment;

import util.CommonUtils;

public final class ProductionFlags implements EnvironmentConfig{
    public final boolean production;

    public ProductionFlags() {
        // The flag is fixed once at construction. It is true when either environment reports
        // "prod".
        this.production = CommonUtils.areEqual("prod", AppEnvironment.LOCAL.getEnv()) || CommonUtils.areEqual("prod", AppEnvironment.DEV.getEnv());
    }
}
