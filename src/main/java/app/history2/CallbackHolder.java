/*
 * Paging load-state footer adapter: it inflates one item_load_state row for each load state and
 * gives every RetryViewHolder it creates the same stored callback, which the holder wires to its
 * retry button.
 */
package app.history2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import kotlin.jvm.functions.Function0;

import sg.gov.lanmerel.parking.R;

public final class CallbackHolder extends LoadStateAdapter<RetryViewHolder> {

    /**
     * Shared by all holders this adapter creates and invoked on each retry click.
     */
    public final Function0 callback;

    public CallbackHolder(final Function0 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final RetryViewHolder onCreateViewHolder(final ViewGroup parent, final LoadState loadState) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new RetryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_state, parent, false), callback);
    }

    /**
     * The spinner shows while a page loads, the retry button after a page failed.
     */
    @Override
    public final void onBindViewHolder(final RetryViewHolder holder, final LoadState loadState) {
        // 0 is VISIBLE and 8 is GONE.
        holder.progressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
        holder.retryButton.setVisibility(loadState instanceof LoadState.Error ? 0 : 8);
    }
}
