package app.bills

// Calls retry() on the adapter it was created for.
class RetryFunction(val index: Int, private val receiver: BillsGroupAdapter) : Function0<Unit> {
    override fun invoke() {
        // Always targets the adapter given at construction.
        this.receiver.retry()
    }
}
