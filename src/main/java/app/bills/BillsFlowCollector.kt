package app.bills

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Loads the bills list and, once collection ends, updates the fragment's state.
class BillsFlowCollector(val owner: BillsListFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // page the repository's bills, cached in the view model's scope, into the adapter
        val model = owner.viewModel

        // collectLatest drops an unfinished submitData when newer paging data arrives.
        model.bills.collectLatest(BillsLoadSuspendLambda(owner)::invoke)

        // Runs only after the call above returns, and before the adapter's item count is read
        // below.
        model.isEmptyState.setValue(false)

        // true only when an adapter exists and holds no items
        owner.showDetailsFragment(owner.adapter?.itemCount == 0)

    }
}
