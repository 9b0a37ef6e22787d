package app.history2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.m2_2;

import functions.Callback0;

import sg.gov.lanmerel.parking.R;

public final class RetryViewHolder extends m2_2 {

    public static final int $stable = 0;

    public final Button retryButton;
    public final ProgressBar progressBar;

    /**
     * The item layout must contain progress_bar and button_retry. Otherwise setting the click
     * listener throws.
     */
    public RetryViewHolder(final View itemView, final Callback0 retryCallback) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        retryButton = (Button) itemView.findViewById(R.id.button_retry);
        retryButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(15, retryCallback));
    }
}
