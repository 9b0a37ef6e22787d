/*
 * Static helpers that build strings with StringBuilder, register algorithm mappings on a
 * BouncyCastle ConfigurableProvider, and throw ClassCastException for non-null arguments. Most
 * provider helpers follow one pattern: append to a builder the caller owns, pass the builder's
 * text to addAlgorithm as key or value, then return a new builder for the caller's next entry. The
 * class has no fields, so no state is shared between calls.
 */
package app.compat;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.t0_2;

import asn1.ItemList;
import asn1.ObjectIdentifier;

import checks.CoroutineUtils;

import config.Parameters;

import handles.Handle;

import java.io.IOException;

import math.Term;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import ui.auth.routing.Router;

public abstract class StringBuilders {
    /**
     * The argument check runs first, so if it throws, the router is neither prepared nor finished;
     * otherwise prepare always runs before finish.
     */
    public static void checkAndSignal(boolean condition, String message, Object[] args, Router router) {
        CoroutineUtils.checkArgs(condition, message, args);
        router.prepare();
        router.finish();
    }

    /**
     * The key is whatever the builder already held followed by the OID's string form; for example,
     * a builder holding "X." and an OID printing as 1.2.3 registers "X.1.2.3". The caller's
     * builder stays changed, and a new builder seeded with newContent is returned.
     */
    public static StringBuilder appendAddAlgorithmThenNew(StringBuilder builder, ObjectIdentifier oid, ConfigurableProvider provider, String algorithm, String newContent) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
        return new StringBuilder().append(newContent);
    }

    public static LayoutInflater cloneInflater(LayoutInflater inflater, Router router) {
        // The clone takes a new context object built from both the original inflater and the
        // router.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, router));
    }

    /**
     * Both append helpers change the caller's builder in place and return its whole accumulated
     * text, not only the appended part.
     */
    public static String appendSize(ItemList list, StringBuilder builder) {
        builder.append(list.size());
        return builder.toString();
    }

    public static String appendErrorMessage(IOException error, StringBuilder builder) {
        // When getMessage returns null, StringBuilder appends the four characters "null".
        builder.append(error.getMessage());
        return builder.toString();
    }

    /**
     * For example, ("page ", 3, " of") gives "page 3 of".
     */
    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * For example, ("r", 2, "x", 5) gives "r2x5".
     */
    public static String concatWithTwoInts(String prefix, int a, String middle, int b) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).toString();
    }

    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatWithObject(String prefix, ObjectIdentifier oid, String suffix) {
        return new StringBuilder(prefix).append(oid).append(suffix).toString();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char ch) {
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Uses the runtime class's fully qualified name, so a subclass reports its own name; a null
     * param throws NullPointerException from getClass.
     */
    public static String prefixWithClassName(CipherParameters param, String prefix) {
        return prefix.concat(param.getClass().getName());
    }

    /**
     * Gives the same result as appendAddAlgorithmThenNew, except the new builder takes newContent
     * through its constructor.
     */
    public static StringBuilder appendAddAlgorithmThenNewWith(StringBuilder sb, ObjectIdentifier oid, ConfigurableProvider provider, String algorithm, String newContent) {
        sb.append(oid);
        provider.addAlgorithm(sb.toString(), algorithm);
        return new StringBuilder(newContent);
    }

    /**
     * The argument order is reversed from the helpers above: algorithm is the key and the joined
     * builder text is the value. Returns an empty builder.
     */
    public static StringBuilder appendTwoAndAddAlgorithm(StringBuilder sb, String s1, String s2, ConfigurableProvider provider, String algorithm) {
        sb.append(s1);
        sb.append(s2);
        provider.addAlgorithm(algorithm, sb.toString());
        return new StringBuilder();
    }

    public static StringBuilder appendAndAddAlgorithm(StringBuilder sb, String toAppend, ConfigurableProvider provider, String algorithm, String newContent) {
        sb.append(toAppend);
        provider.addAlgorithm(sb.toString(), algorithm);
        return new StringBuilder(newContent);
    }

    public static StringBuilder addAlgorithmThenNew(ConfigurableProvider provider, String key, String value, String newContent) {
        provider.addAlgorithm(key, value);
        return new StringBuilder(newContent);
    }

    public static Term combineThree(Term first, Term second, Term third) {
        return first.copy().plus(second).plus(third);
    }

    /**
     * This check and the three like it return normally only for null and throw ClassCastException
     * for any non-null argument.
     */
    public static void checkViewCast(View view) {
        if (view != null) throw new ClassCastException();
    }

    public static void checkLiveDataCast(t0_2 liveData) {
        if (liveData != null) throw new ClassCastException();
    }

    /**
     * Always throws, whatever the argument is, including null.
     */
    public static void throwCastFailure(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Uses the three-argument addAlgorithm overload with the OID; because the value comes from
     * string concatenation, a null prefix or suffix becomes the text "null".
     */
    public static void addConcatenatedAlgorithm(String prefix, String suffix, ConfigurableProvider provider, String algorithm, ObjectIdentifier id) {
        provider.addAlgorithm(algorithm, id, prefix + suffix);
    }

    /**
     * These void variants leave the appended text in the caller's builder and create no new
     * builder.
     */
    public static void appendIdAndAddAlgorithm(StringBuilder sb, ObjectIdentifier oid, ConfigurableProvider provider, String algorithm) {
        sb.append(oid);
        provider.addAlgorithm(sb.toString(), algorithm);
    }

    public static void appendTwoAndAddAlgorithmVoid(StringBuilder sb, String s1, String s2, ConfigurableProvider provider, String algorithm) {
        sb.append(s1);
        sb.append(s2);
        provider.addAlgorithm(algorithm, sb.toString());
    }

    /**
     * Here algorithm is the key and the builder text is the value, the reverse of
     * appendAndAddAlgorithm.
     */
    public static void appendAndAddAlgorithmVoid(StringBuilder sb, String toAppend, ConfigurableProvider provider, String algorithm) {
        sb.append(toAppend);
        provider.addAlgorithm(algorithm, sb.toString());
    }

    public static void checkNotNullCast(Parameters param) {
        if (param != null) throw new ClassCastException();
    }

    public static void checkNotNullCastT(Handle handle) {
        if (handle != null) throw new ClassCastException();
    }

    /**
     * oldLength is applied as a factor, not a divisor; for example, value 5, oldMin 2, oldLength 3
     * and newMin 1 give (5 - 2) * 3 + 1 = 10, and an oldLength of 0 maps every value to newMin.
     */
    public static float lerpScaled(float value, float oldMin, float oldLength, float newMin) {
        return (value - oldMin) * oldLength + newMin;
    }
}
