package app.bills

import model.DataKey
import kotlinx.coroutines.flow.collectLatest
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel

class ReportDisputeTooltipCollector(private val viewModel: BillsListViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Copies every stored value into billsMutable (through LoadingStateCollector, as a
        // Boolean); suspends until the flow ends or the caller is cancelled.
        val store = LoadingStateCollector(viewModel, null) as suspend (String?) -> Unit
        viewModel.billsRepository.observeKey(DataKey.ONREPORTDISPUTETOOLTIP).collectLatest { value ->
            store(value)
        }
    }
}
