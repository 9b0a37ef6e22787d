/*
 * Shows a caller-assigned dialog when `dialog` is set, otherwise a lazily built empty AlertDialog,
 * and forwards cancellation to an optional listener.
 */
package app.auth.signature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CancelableDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if(this.dialog == null) {
            this.setShowsDialog(false);
            // The fallback AlertDialog is created once and returned again on later calls, and
            // showsDialog is turned off only on this path.
            if(this.alertDialog == null) {
                this.alertDialog = new AlertDialog.Builder(this.getActivity()).create();
            }

            return this.alertDialog;
        }

        return this.dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Without a listener a cancel is silently ignored.
        if(this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
