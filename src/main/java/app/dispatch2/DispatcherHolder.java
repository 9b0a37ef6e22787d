package app.dispatch2;

import kotlinx.coroutines.a0_2;

public final class DispatcherHolder {
    public final a0_2 dispatcher;

    public DispatcherHolder() {
        // Every instance holds the same dispatcher, a0_2.F1, fixed at construction.
        a0_2 defaultDispatcher = a0_2.F1;
        this.dispatcher = defaultDispatcher;
    }
}
