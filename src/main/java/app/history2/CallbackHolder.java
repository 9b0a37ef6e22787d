package app.history2;

import functions.Callback0;

import paging.StateAdapter;

public final class CallbackHolder extends StateAdapter {

    public final Callback0 callback;

    /**
     * The callback is final and fixed for the adapter's lifetime.
     */
    public CallbackHolder(final Callback0 callback) {
        super();
        this.callback = callback;
    }
}
