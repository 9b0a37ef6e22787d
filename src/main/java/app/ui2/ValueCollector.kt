/*
 * Each emitted value is cast to the type its kind expects and handed over with one call or
 * assignment, except kind 7, which runs a block in another context, kind 9, which sends the value
 * with a fresh object and then calls d0 on it, and the remaining kinds, which drive
 * LandingActivity's update check.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.g1_2

import ec.e0_2

import f4.a0_2
import f4.d4_2
import f4.f3_2
import f4.i2
import f4.j2_2
import f4.k3_2
import f4.l3_2
import f4.m1_2

import h4.b0_2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import sg.gov.lanmerel.parking.ui.landing.LandingActivity

// Hands every emitted value on to the target; `kind` tells what the target is.
class ValueCollector(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * A d4_2 target built this way always takes the kind-3 branch of emit.
     */
    constructor(channel: d4_2) : this(3, channel)

    /**
     * A target or value of the wrong type for its kind throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (target as MutableState<zb.g_2>).value = value as zb.g_2
            }
            1 -> {
                (target as g1_2).c.c((value as Number).toFloat())
            }
            2 -> {
                val indexed = value as jb.s_2
                val collector = target as f4.o
                // The pair is split: `a` is stored on collector.x, and `b` is passed to
                // collector.d.a.
                collector.x.c = indexed.a
                collector.d.a(indexed.b)
            }
            3 -> {
                (target as e0_2).a(value)
            }
            4 -> {
                (target as d4_2).a(value as f3_2)
            }
            5 -> {
                val event = value as m1_2
                // Only ec.u_2 is caught; any other exception from the send propagates out of emit.
                try {
                    (target as i2).q.a(event)
                } catch (e: ec.u_2) {
                    // The receiving channel is closed; the value is dropped.
                }
            }
            6 -> {
                (target as j2_2).q.offer(value as Unit)
            }
            7 -> {
                val event = value as m1_2
                // emit does not return until the k3_2 block has run in target.d.k; the block gets
                // the event and this collector.
                withContext((target as l3_2).d.k, k3_2(event, null, this))
            }
            8 -> {
                (target as g4.c_2).d.c(value as a0_2)
            }
            9 -> {
                // The object is built with a null argument and sent with the value; d0 is called
                // on it only after target.d.c returns.
                val done = kotlinx.coroutines.t_2(null)
                (target as b0_2).d.c(h4.n_2(value, done))
                done.d0()
            }
            else -> {
                val result = value as q8.h_2
                (target as LandingActivity).apply {
                    // Set before the branch, so every result marks the activity initialized.
                    hasInitialized = true
                    when (result) {
                        is q8.f -> {
                            result.b.let { metadata ->
                                when {
                                    // f is checked before c: f 5 requests an update, f 2 with c 3
                                    // also does, and f 2 with c 1 runs checkForUpdates.
                                    metadata.f == 5 ->
                                        requestAppUpdate(result)
                                    metadata.c == 3 ->
                                        requestAppUpdate(result)
                                    else ->
                                        checkForUpdates()
                                }
                            }
                        }
                        else -> checkForUpdates()
                    }
                }
            }
        }
    }
}
