/*
 * Click handler for the session detail screen, where kind selects one of two actions. Kind 0 opens
 * the report-dispute destination with the session. Any other kind opens the view-dispute
 * destination with the session's dispute id and a null dispute. Both read the session from the
 * navigation arguments first and fall back to the detail held by the fragment's bills view model,
 * so they work whether the screen was opened with a session or loaded one later.
 */
package app.history;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Dispute;
import sg.gov.lanmerel.parking.data.ParkingSession;
import sg.gov.lanmerel.parking.data.ParkingSessionDispute;
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionDetailFragment;

public final class SessionDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final ParkingSessionDetailFragment fragment;

    public SessionDetailClickListener(ParkingSessionDetailFragment parkingSessionDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = parkingSessionDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        int kind = this.kind;
        ParkingSessionDetailFragment parkingSessionDetailFragment = this.fragment;
        switch (kind) {
            case 0:
                int i = ParkingSessionDetailFragment.UNSET_VALUE;
                ParkingSession session = ((SessionDetailFragmentArgs) parkingSessionDetailFragment.navArgs.getValue()).session;
                // A null navigation session falls back to the view model's current detail, which
                // may also be null and is then passed on as null.
                if (session == null) {
                    session = (ParkingSession) parkingSessionDetailFragment.getBillsViewModel().detailMutable.getValue();
                }
                NavController navController = NavHostFragment.findNavController(parkingSessionDetailFragment);
                Bundle bundle = new Bundle();
                // The argument is stored through whichever of Parcelable or Serializable
                // ParkingSession implements; if it implements neither, the bundle gets no session
                // key.
                if (Parcelable.class.isAssignableFrom(ParkingSession.class)) {
                    bundle.putParcelable("session", session);
                } else if (Serializable.class.isAssignableFrom(ParkingSession.class)) {
                    bundle.putSerializable("session", (Serializable) (Object) session);
                }
                navController.navigate(R.id.action_session_detail_to_report_dispute, bundle);
                return;
            default:
                int i2 = ParkingSessionDetailFragment.UNSET_VALUE;
                ParkingSession session2 = ((SessionDetailFragmentArgs) parkingSessionDetailFragment.navArgs.getValue()).session;
                ParkingSessionDispute parkingSessionDispute = session2 != null ? session2.dispute : null;
                // The id is taken from the argument session's dispute. If the session, its dispute
                // or the id is null, the same chain is tried on the view model's detail, and a
                // missing link there yields null.
                if (parkingSessionDispute == null || (str = parkingSessionDispute.disputeId) == null) {
                    ParkingSession parkingSession = (ParkingSession) parkingSessionDetailFragment.getBillsViewModel().detailMutable.getValue();
                    if (parkingSession != null) {
                        ParkingSessionDispute parkingSessionDispute2 = parkingSession.dispute;
                        if (parkingSessionDispute2 != null) {
                            str = parkingSessionDispute2.disputeId;
                        } else {
                            str = null;
                        }
                    } else {
                        str = null;
                    }
                }
                NavController navController2 = NavHostFragment.findNavController(parkingSessionDetailFragment);
                Bundle bundle2 = new Bundle();
                bundle2.putString("disputeId", str);
                // The dispute key is always written as null, so the destination has only disputeId
                // to find the dispute.
                if (Parcelable.class.isAssignableFrom(Dispute.class)) {
                    bundle2.putParcelable("dispute", null);
                } else if (Serializable.class.isAssignableFrom(Dispute.class)) {
                    bundle2.putSerializable("dispute", null);
                }
                navController2.navigate(R.id.action_session_detail_to_view_dispute, bundle2);
                return;
        }
    }
}
