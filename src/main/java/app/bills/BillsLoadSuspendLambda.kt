package app.bills

import androidx.paging.PagingData

// Submits each emitted page of bills to the fragment's adapter, if one is set.
class BillsLoadSuspendLambda(val owner: BillsListFragment) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(pagingData: Any?) {
        // With no adapter set, the call is skipped and this page is not submitted.
        owner.adapter?.submitData(pagingData as PagingData<Any>)
    }
}
