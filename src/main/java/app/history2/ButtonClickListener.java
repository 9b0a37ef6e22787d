package app.history2;

import android.view.View;

import functions.Callback0;

import kotlinx.coroutines.a0_2;

import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;

/**
 * Every type value behaves the same way. The callback runs when it is set; otherwise the dialog's
 * h is called with two false flags.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int type;

    public final Callback0 callback;
    public final HdbDialogFragment dialog;

    /**
     * The dialog must not be null when the callback is null, or a click throws.
     */
    public ButtonClickListener(final Callback0 callback, final HdbDialogFragment dialog2, int type) {
        super();
        this.type = type;
        this.callback = callback;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                final a0_2 companion = HdbDialogFragment.Companion;
                if (callback != null) {
                    callback.invoke();
                } else {
                    dialog.h(false, false);
                }
                break;
            }
            case 1: {
                final a0_2 companion = HdbDialogFragment.Companion;
                if (callback != null) {
                    callback.invoke();
                } else {
                    dialog.h(false, false);
                }
                break;
            }
            default: {
                final a0_2 companion = HdbDialogFragment.Companion;
                if (callback != null) {
                    callback.invoke();
                } else {
                    dialog.h(false, false);
                }
                break;
            }
        }
    }
}
