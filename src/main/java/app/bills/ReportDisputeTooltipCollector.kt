package app.bills

import app.api.DataKey
import kotlinx.coroutines.flow.collectLatest
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel

class ReportDisputeTooltipCollector(private val viewModel: BillsListViewModel) {

    suspend fun run() {
        // Copies every stored value into reportDisputeTooltip; suspends until the flow ends or the
        // caller is cancelled.
        viewModel.billsRepository.observeKey(DataKey.ONREPORTDISPUTETOOLTIP).collectLatest { value ->
            viewModel.reportDisputeTooltip.value = value
        }
    }
}
