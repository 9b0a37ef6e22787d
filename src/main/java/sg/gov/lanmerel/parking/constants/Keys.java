package sg.gov.lanmerel.parking.constants;

import android.util.Base64;

import kotlin.text.Charsets;

import timing.AppEnvironment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands out keys held as Base64 text inside the native library, one native method per environment.
 */
public final class Keys {
    public static final Keys INSTANCE = new Keys();

    static {
        // Must run before any native key method is called, or those calls cannot link. It runs
        // during class initialization, and the constructor itself calls no native code. Where the
        // library is absent the native calls fail to link and the keys come out empty.
        try {
            System.loadLibrary("native-lib");
        } catch (UnsatisfiedLinkError absent) {
        }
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
        try {
            String base64EncodedString = Intrinsics.areEqual("prod", AppEnvironment.LOCAL.getEnv()) ? this.apiKeyLocal() : (Intrinsics.areEqual("prod", AppEnvironment.DEV.getEnv()) ? this.apiKeyDev() : (Intrinsics.areEqual("prod", AppEnvironment.QA.getEnv()) ? this.apiKeyQa() : (Intrinsics.areEqual("prod", AppEnvironment.UAT.getEnv()) ? this.apiKeyUat() : (Intrinsics.areEqual(
                "prod", AppEnvironment.PROD.getEnv()) ? this.apiKey() : ""))));
            // Flag 0 is the default Base64 alphabet. Any decode or link failure returns an empty
            // string instead of throwing, so callers must treat "" as no usable key.
            return new String(Base64.decode(base64EncodedString, 0), Charsets.UTF_8);
        } catch (Exception | UnsatisfiedLinkError err) {
            return "";
        }
    }

    public final String getStripeKey() {
        try {
            String base64EncodedString = Intrinsics.areEqual("prod", AppEnvironment.LOCAL.getEnv()) ? this.stripePKeyLocal() : (Intrinsics.areEqual("prod", AppEnvironment.DEV.getEnv()) ? this.stripePKeyDev() : (Intrinsics.areEqual("prod", AppEnvironment.QA.getEnv()) ? this.stripePKeyQa() : (Intrinsics.areEqual("prod", AppEnvironment.UAT.getEnv()) ? this.stripePKeyUat() : (Intrinsics.areEqual(
                "prod", AppEnvironment.PROD.getEnv()) ? this.stripePKey() : ""))));
            // Same decoding and empty-string fallback as getApiKey.
            return new String(Base64.decode(base64EncodedString, 0), Charsets.UTF_8);
        } catch (Exception | UnsatisfiedLinkError err) {
            return "";
        }
    }
}
