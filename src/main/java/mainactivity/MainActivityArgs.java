/*
 * Holds the one navigation argument, a NavigationKeys value stored under the key "fragment", and
 * rebuilds it from a Bundle. Equality and hashing depend on that value alone, and a null value
 * hashes to 0.
 */
package mainactivity;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import sg.gov.lanmerel.parking.data.NavigationKeys;

public final class MainActivityArgs implements NavArgs {
    public final NavigationKeys fragment;

    public MainActivityArgs(NavigationKeys fragment) {
        this.fragment = fragment;
    }

    public static final MainActivityArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading, so the stored NavigationKeys value is rebuilt
        // with this class's loader.
        bundle.setClassLoader(MainActivityArgs.class.getClassLoader());
        if (bundle.containsKey("fragment")) {
            NavigationKeys navigationKeys;
            // NavigationKeys is an enum, and every Java enum is Serializable, so this test always
            // holds.
            if (Parcelable.class.isAssignableFrom(NavigationKeys.class) || Serializable.class.isAssignableFrom(NavigationKeys.class)) {
                // A key that is present but holds null gives args whose fragment is null.
                navigationKeys = (NavigationKeys) bundle.get("fragment");
            } else {
                throw new UnsupportedOperationException(NavigationKeys.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            return new MainActivityArgs(navigationKeys);
        }
        // The argument has no default, so a bundle without the key fails here instead of giving
        // args.
        throw new IllegalArgumentException("Required argument \"fragment\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainActivityArgs)) {
            return false;
        }
        // Comparing by identity is enough because each enum constant is a single instance.
        return this.fragment == ((MainActivityArgs) obj).fragment;
    }

    @Override
    public final int hashCode() {
        NavigationKeys navigationKeys = this.fragment;
        return navigationKeys == null ? 0 : navigationKeys.hashCode();
    }

    @Override
    public final String toString() {
        return "MainActivityArgs(fragment=" + this.fragment + ")";
    }
}
