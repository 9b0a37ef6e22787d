package disputes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.data.ParkingSession;

/**
 * Navigation arguments of the report-dispute form: the session disputed, under the key "session".
 */
public final class ReportDisputeFragmentArgs implements NavArgs {
    public final ParkingSession parkingSession;

    public ReportDisputeFragmentArgs(ParkingSession parkingSession) {
        this.parkingSession = parkingSession;
    }

    /**
     * A missing key gives a null session.
     */
    public static final ReportDisputeFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ReportDisputeFragmentArgs.class.getClassLoader());
        ParkingSession session = null;
        if (bundle.containsKey("session")) {
            if (!Parcelable.class.isAssignableFrom(ParkingSession.class) && !Serializable.class.isAssignableFrom(ParkingSession.class)) {
                throw new UnsupportedOperationException(ParkingSession.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            session = (ParkingSession) bundle.get("session");
        }
        return new ReportDisputeFragmentArgs(session);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ReportDisputeFragmentArgs && Intrinsics.areEqual(this.parkingSession, ((ReportDisputeFragmentArgs) obj).parkingSession));
    }

    @Override
    public final int hashCode() {
        return this.parkingSession == null ? 0 : this.parkingSession.hashCode();
    }

    @Override
    public final String toString() {
        return "ReportDisputeFragmentArgs(session=" + this.parkingSession + ')';
    }
}
