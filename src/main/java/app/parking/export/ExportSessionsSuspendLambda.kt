package app.parking.export

import f4.f3_2
import mb.d_2
import nb.a_2
import ob.h_2
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions.ParkingSessionsListExportFragment

final class ExportSessionsSuspendLambda(
    @JvmField val fragment: ParkingSessionsListExportFragment,
    completion: d_2<Any?>?,
) : h_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField var label = 0
    /**
     * Holds the page data passed to create; it is read once on the first run.
     */
    @JvmField var item: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                b9.c_2.t0(result)
                val pageData = this.item as f3_2
                val sessionAdapter = fragment.sessionAdapter
                // With no adapter the lambda completes with Unit without suspending.
                if (sessionAdapter != null) {
                    // Set before the call so a resumed run enters branch 1 and returns Unit.
                    label = 1
                    if (sessionAdapter.c(pageData, this) == suspended) return suspended
                }
            }
            1 -> b9.c_2.t0(result)
            else -> {
                // Any label other than 0 or 1 is unreachable through create and invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: d_2<Any?>): d_2<Any?> {
        val exportSessionsSuspendLambda = ExportSessionsSuspendLambda(fragment, completion)
        exportSessionsSuspendLambda.item = value
        return exportSessionsSuspendLambda as d_2<Any?>
    }

    /**
     * Each call builds a fresh instance, so every page has its own label and item.
     */
    override fun invoke(first: Any?, second: Any?): Any? = (create(first as f3_2, second as d_2<Any?>) as ExportSessionsSuspendLambda).invokeSuspend(Unit)
}
