package app.bills

import f4.e3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t_2
import repository.BillsRepository
import repository.PagingSourceFactory

// Loads the bills list and, once collection ends, updates the fragment's state.
class BillsFlowCollector(val owner: BillsListFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // page the repository's bills, cached in the view model's scope, into the adapter
        val model = owner.viewModel
        // Throws ClassCastException if billRepository is any other type.
        val repository = model.billRepository as BillsRepository
        val pagingFlow = na.e_2.y(q6.f(e3_2(), PagingSourceFactory(repository, 1)).d, k8.m0_2.U(model))

        h1.c_2.M(t_2(pagingFlow, u.m0_2(5, null)), BillsLoadSuspendLambda(owner)::invoke)

        // Runs only after the call above returns, and before the adapter's item count is read
        // below.
        model.isEmptyState.setValue(false)

        // true only when an adapter exists and holds no items
        owner.showDetailsFragment(owner.adapter?.itemCount == 0)

    }
}
