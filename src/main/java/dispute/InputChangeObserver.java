package dispute;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel;

/**
 * Validates the dispute form again when the mobile number (kind 0) or the e-mail (kind 1)
 * changes.
 */
public final class InputChangeObserver implements Observer {
    public final DisputeViewModel viewModel;
    public final int kind;

    public InputChangeObserver(DisputeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.viewModel.validate();
    }
}
