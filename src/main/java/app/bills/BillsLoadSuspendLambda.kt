package app.bills

import f4.f3_2

// Submits each emitted page of bills to the fragment's adapter, if one is set.
class BillsLoadSuspendLambda(val owner: BillsListFragment) {
    suspend operator fun invoke(pagingData: f3_2) {
        // With no adapter set, the call is skipped and this page is not submitted.
        owner.adapter?.c(pagingData)
    }
}
