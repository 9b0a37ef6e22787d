/*
 * Passes the dispatcher from CoroutineIntrinsics, the list and the receiver to a0_2.h.
 */
package coroutines

import intrinsics.CoroutineIntrinsics
import kotlinx.coroutines.a0_2

suspend fun DispatchTarget.ListDispatchCoroutine(list: List<Any?>) {
    val ctx = CoroutineIntrinsics.dispatcher
    a0_2.h(ctx, list, this)
}
