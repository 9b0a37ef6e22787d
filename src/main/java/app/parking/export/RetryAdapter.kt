package app.parking.export

import kotlin.jvm.internal.h_2

/**
 * Every kind calls retry(); kind does not change the result.
 */
final class RetryAdapter(@JvmField val kind: Int, receiver: SessionListAdapter) : h_2(0, receiver, SessionListAdapter::class.java, "retry", "retry()V", 0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            when (kind) {
                0 -> (receiver as SessionListAdapter).retry()
                else -> (receiver as SessionListAdapter).retry()
            }
            Unit
        }
        else -> {
            when (kind) {
                0 -> (receiver as SessionListAdapter).retry()
                else -> (receiver as SessionListAdapter).retry()
            }
            Unit
        }
    }
}
