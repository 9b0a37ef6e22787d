/*
 * Holds the spinner and retry button of one load-state row, looked up by id, and runs the callback
 * given at construction whenever retry is clicked.
 */
package app.history2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import sg.gov.lanmerel.parking.R;

public final class RetryViewHolder extends RecyclerView.ViewHolder {

    public static final int $stable = 0;

    public final Button retryButton;
    public final ProgressBar progressBar;

    public RetryViewHolder(final View itemView, final Function0 retryCallback) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        retryButton = (Button) itemView.findViewById(R.id.button_retry);
        // The lambda keeps the constructor argument, so each row calls the callback it was built
        // with.
        retryButton.setOnClickListener(v -> retryCallback.invoke());
    }
}
