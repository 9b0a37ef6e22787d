/*
 * Carries the one required navigation argument, a NavigationKeys enum value stored in a Bundle
 * under the key "fragment". fromBundle builds it from a Bundle and throws when that key is absent.
 * equals, hashCode and toString all work from that single value.
 */
package app.profile.actions;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import sg.gov.lanmerel.parking.data.NavigationKeys;

public final class ProfileActivityArgs implements NavArgs {
    public final NavigationKeys fragment;

    public ProfileActivityArgs(NavigationKeys navigationKeys) {
        this.fragment = navigationKeys;
    }

    public static final ProfileActivityArgs fromBundle(Bundle bundle) {
        // Sets the class loader before reading so the Bundle can unparcel the app's own
        // NavigationKeys type.
        bundle.setClassLoader(ProfileActivityArgs.class.getClassLoader());
        if (bundle.containsKey("fragment")) {
            if (!Parcelable.class.isAssignableFrom(NavigationKeys.class) && !Serializable.class.isAssignableFrom(NavigationKeys.class)) {
                throw new UnsupportedOperationException(NavigationKeys.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is accepted, giving fragment null; hashCode
            // then returns 0.
            NavigationKeys navigationKeys = (NavigationKeys) bundle.get("fragment");
            return new ProfileActivityArgs(navigationKeys);
        }
        throw new IllegalArgumentException("Required argument \"fragment\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // NavigationKeys is an enum, so comparing constants with == is enough.
        return (obj instanceof ProfileActivityArgs) && this.fragment == ((ProfileActivityArgs) obj).fragment;
    }

    @Override
    public final int hashCode() {
        NavigationKeys navigationKeys = this.fragment;
        if (navigationKeys != null) {
            return navigationKeys.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "ProfileActivityArgs(fragment=" + this.fragment + ")";
    }
}
