/*
 * Wraps a retry() call on a SessionListAdapter as a no-argument function; invoking it runs retry()
 * on the bound receiver and returns Unit, whatever value kind holds.
 */
package app.parking.export

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass records receiver, owner class, name and signature, making this a bound arity-0
 * reference to retry.
 */
final class RetryAdapter(@JvmField val kind: Int, receiver: SessionListAdapter) : FunctionReferenceImpl(0, receiver, SessionListAdapter::class.java, "retry", "retry()V", 0), () -> Any? {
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
