package app.dispatch2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public final CoroutineDispatcher dispatcher;

    public DispatcherHolder() {
        // Every instance holds the same dispatcher, Dispatchers.Default, fixed at construction.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.dispatcher = defaultDispatcher;
    }
}
