package common;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * Stands in for the missing common.CommonUtils (named by the data classes' equals methods, by
 * zaldanix.ZaldanixPrivateKey and by the vehicle tab's files, not in the first commit): hands each call
 * on to Kotlin's Intrinsics, (createPrivateKeyInfo) to Bouncy Castle's PrivateKeyInfoFactory, or
 * (isGetContextFixDisabled) to Hilt's FragmentGetContextFix.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Null-safe equality: two nulls are equal, otherwise first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The same test as areEqual. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The same test as areEqual. */
    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static PrivateKeyInfo createPrivateKeyInfo(AsymmetricKeyParameter key, ASN1Set attributes) throws IOException {
        return PrivateKeyInfoFactory.createPrivateKeyInfo(key, attributes);
    }
}
