package sg.gov.lanmerel.parking.constants;

import android.util.Base64;

import text.Charsets;

import timing.AppEnvironment;

import util.CommonUtils;

/**
 * Hands out keys held as Base64 text inside the native library, one native method per environment.
 */
public final class Keys {
    public static final Keys INSTANCE = new Keys();

    static {
        // Must run before any native key method is called, or those calls cannot link. It runs
        // during class initialization, and the constructor itself calls no native code.
        System.loadLibrary("native-lib");
    }

    private final native String apiKeyLocal();
    private final native String apiKey();
    private final native String apiKeyDev();
    private final native String apiKeyQa();
    private final native String apiKeyUat();
    private final native String stripePKeyLocal();
    private final native String stripePKey();
    private final native String stripePKeyDev();
    private final native String stripePKeyQa();
    private final native String stripePKeyUat();

    public final String getApiKey() {
        String base64EncodedString = CommonUtils.areEqual("prod", AppEnvironment.LOCAL.getEnv()) ? this.apiKeyLocal() : (CommonUtils.areEqual("prod", AppEnvironment.DEV.getEnv()) ? this.apiKeyDev() : (CommonUtils.areEqual("prod", AppEnvironment.QA.getEnv()) ? this.apiKeyQa() : (CommonUtils.areEqual("prod", AppEnvironment.UAT.getEnv()) ? this.apiKeyUat() : (CommonUtils.areEqual(
                "prod", AppEnvironment.PROD.getEnv()) ? this.apiKey() : ""))));
        // Flag 0 is the default Base64 alphabet. Any decode failure returns an empty string
        // instead of throwing, so callers must treat "" as no usable key.
        try {
            return new String(Base64.decode(base64EncodedString, 0), Charsets.UTF_8);
        } catch (Exception err) {
            return "";
        }
    }

    public final String getStripeKey() {
        String base64EncodedString = CommonUtils.areEqual("prod", AppEnvironment.LOCAL.getEnv()) ? this.stripePKeyLocal() : (CommonUtils.areEqual("prod", AppEnvironment.DEV.getEnv()) ? this.stripePKeyDev() : (CommonUtils.areEqual("prod", AppEnvironment.QA.getEnv()) ? this.stripePKeyQa() : (CommonUtils.areEqual("prod", AppEnvironment.UAT.getEnv()) ? this.stripePKeyUat() : (CommonUtils.areEqual(
                "prod", AppEnvironment.PROD.getEnv()) ? this.stripePKey() : ""))));
        // Same decoding and empty-string fallback as getApiKey.
        try {
            return new String(Base64.decode(base64EncodedString, 0), Charsets.UTF_8);
        } catch (Exception err) {
            return "";
        }
    }
}
