/*
 * Names three serializable auth routing destinations: sign-in and two registration variants.
 */
package ui.auth.routing;

import java.io.Serializable;

public enum AuthDestination implements Serializable {
    DEST_SIGN_IN,
    DEST_REGISTRATION_POST_SIGNED_IN,
    DEST_REGISTRATION_POST_SIGNED_IN_WITH_VEHICLE;

}
