package app.history2;

import android.view.View;

import kotlin.jvm.functions.Function0;

import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;

/**
 * Every type value behaves the same way. The callback runs when it is set, and the dialog closes.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int type;

    public final Function0 callback;
    public final HdbDialogFragment dialog;

    /**
     * The dialog must not be null, or a click throws.
     */
    public ButtonClickListener(final Function0 callback, final HdbDialogFragment dialog2, int type) {
        super();
        this.type = type;
        this.callback = callback;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            }
            default: {
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
