package timing;

/**
 * The backend environments a build can target; env is the name a build gives its own.
 */
public enum AppEnvironment {
    LOCAL("local"), DEV("dev"), QA("qa"), UAT("uat"), PROD("prod");

    private final String env;

    AppEnvironment(String env) {
        this.env = env;
    }

    public String getEnv() {
        return env;
    }
}
