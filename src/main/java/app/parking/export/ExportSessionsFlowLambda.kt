package app.parking.export

import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.t_2
import mb.d_2
import nb.a_2
import ob.h_2
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionsListViewModel
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions.ParkingSessionsListExportFragment
import app.scroll.m0_2

final class ExportSessionsFlowLambda(
    @JvmField val fragment: ParkingSessionsListExportFragment,
    completion: d_2<Any?>?,
) : h_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = a_2.COROUTINE_SUSPENDED
        // Branch 0 returning directly and branch 1 on resume both reach the isLoading reset. If
        // collection throws, isLoading is left unchanged.
        when (label) {
            0 -> {
                b9.c_2.t0(result)
                val sessions = (fragment.viewModel.value as ParkingSessionsListViewModel).pagedSessions()
                // Each paged value goes through this transform before it reaches the export
                // lambda.
                val transform = m0_2(7, null)
                val flow = t_2(sessions, transform)
                // Passed with a null completion; each emission gets its own copy through invoke.
                val exportSessionsSuspendLambda: ExportSessionsSuspendLambda = ExportSessionsSuspendLambda(fragment, null)
                label = 1
                // label becomes 1 first so the resumed run skips straight to clearing isLoading.
                if (h1.c_2.M(flow, exportSessionsSuspendLambda, this) == suspended) return suspended
            }
            1 -> b9.c_2.t0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (fragment.viewModel.value as ParkingSessionsListViewModel).isLoading.value = false
        return Unit
    }

    override fun create(value: Any?, completion: d_2<Any?>): d_2<Any?> = ExportSessionsFlowLambda(fragment, completion)

    override fun invoke(first: Any?, second: Any?): Any? = (create(first as b0_2, second as d_2<Any?>) as ExportSessionsFlowLambda).invokeSuspend(Unit)
}
