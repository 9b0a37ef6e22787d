package disputes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.data.Dispute;

/**
 * Navigation arguments of the dispute screen: the dispute's id to load, or the dispute itself.
 */
public final class ViewDisputeFragmentArgs implements NavArgs {
    public final String disputeId;
    public final Dispute dispute;

    public ViewDisputeFragmentArgs(String disputeId, Dispute dispute) {
        this.disputeId = disputeId;
        this.dispute = dispute;
    }

    /**
     * Both keys are optional, and a missing key gives null for that field.
     */
    public static final ViewDisputeFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ViewDisputeFragmentArgs.class.getClassLoader());
        String disputeId = bundle.containsKey("disputeId") ? bundle.getString("disputeId") : null;
        Dispute dispute = null;
        if (bundle.containsKey("dispute")) {
            if (!Parcelable.class.isAssignableFrom(Dispute.class) && !Serializable.class.isAssignableFrom(Dispute.class)) {
                throw new UnsupportedOperationException(Dispute.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            dispute = (Dispute) bundle.get("dispute");
        }
        return new ViewDisputeFragmentArgs(disputeId, dispute);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewDisputeFragmentArgs)) {
            return false;
        }
        ViewDisputeFragmentArgs other = (ViewDisputeFragmentArgs) obj;
        return Intrinsics.areEqual(this.disputeId, other.disputeId) && Intrinsics.areEqual(this.dispute, other.dispute);
    }

    @Override
    public final int hashCode() {
        return (this.disputeId == null ? 0 : this.disputeId.hashCode()) * 31 + (this.dispute == null ? 0 : this.dispute.hashCode());
    }

    @Override
    public final String toString() {
        return "ViewDisputeFragmentArgs(disputeId=" + this.disputeId + ", dispute=" + this.dispute + ')';
    }
}
