/*
 * Navigation arguments for the session detail screen, holding an optional session and an optional
 * timestamp string. fromBundle reads each key only if it is present and otherwise leaves the field
 * null. equals and hashCode compare and hash both fields with null-safe checks.
 */
package app.history;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.data.ParkingSession;

public final class SessionDetailFragmentArgs implements NavArgs {
    public final ParkingSession session;
    public final String sessionTimestamp;

    public SessionDetailFragmentArgs(ParkingSession session, String str) {
        this.session = session;
        this.sessionTimestamp = str;
    }

    public static final SessionDetailFragmentArgs fromBundle(Bundle bundle) {
        ParkingSession parkingSession;
        // The class loader is set before reading so a parcelled session can be unpacked as
        // ParkingSession.
        bundle.setClassLoader(SessionDetailFragmentArgs.class.getClassLoader());
        String str = null;
        if (bundle.containsKey("session")) {
            // Throws before reading if ParkingSession is neither Parcelable nor Serializable; a
            // present key holding some other type fails at the cast below.
            if (!Parcelable.class.isAssignableFrom(ParkingSession.class) && !Serializable.class.isAssignableFrom(ParkingSession.class)) {
                throw new UnsupportedOperationException(ParkingSession.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            parkingSession = (ParkingSession) bundle.get("session");
        } else {
            parkingSession = null;
        }
        if (bundle.containsKey("sessionTimestamp")) {
            str = bundle.getString("sessionTimestamp");
        }
        return new SessionDetailFragmentArgs(parkingSession, str);
    }

    @Override
    public final String toString() {
        // Prints as ParkingSessionDetailFragmentArgs(session=..., sessionTimestamp=...), whatever
        // this class is named.
        StringBuilder sb = new StringBuilder("ParkingSessionDetailFragmentArgs(session=");
        sb.append(this.session);
        sb.append(", sessionTimestamp=");
        sb.append(this.sessionTimestamp);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetailFragmentArgs)) {
            return false;
        }
        SessionDetailFragmentArgs sessionDetailFragmentArgs = (SessionDetailFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.session, sessionDetailFragmentArgs.session)) {
            return false;
        }
        return Intrinsics.areEqual(this.sessionTimestamp, sessionDetailFragmentArgs.sessionTimestamp);
    }

    @Override
    public final int hashCode() {
        ParkingSession parkingSession = this.session;
        // The hash is 31 times the session's hash plus the timestamp's hash, with null counting as
        // 0, so two null fields give 0.
        int hashCode = (parkingSession == null ? 0 : parkingSession.hashCode()) * 31;
        String str = this.sessionTimestamp;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
