/*
 * Chains a local handler d with a parent g_2. i and j let the parent consume first and offer d
 * only the remainder, while l and m let d consume first and pass the rest upward. s stores the
 * parent taken from scope under key h_2.a and copies it into the shared d_2's c, which its a
 * callback also refreshes.
 */
package i1

import ga.u_2
import h2.m_2
import kotlinx.coroutines.CoroutineScope

class g_2(
    val c: d_2,
    val d: a_2,
) : a_2, n1.c_2, n1.f<g_2?> {

    override val key: n1.h_2<g_2?>
        get() = h_2.a

    override val value: g_2
        get() = this

    val q = u_2.p0<g_2?>(null)
    fun p(): g_2? = q.value

    override fun s(scope: n1.g_2) {
        q.c(scope.g(h_2.a))
        c.c = p()
    }

    init {
        c.a = {
            c.c = p()
        }
    }

    override fun i(source: Int, available: x0.c_2): x0.c_2 {
        // Example: with available 10, the parent takes 4, d is offered 6 and takes 3, so 7 is
        // returned.
        val parentConsumed = p()?.i(source, available) ?: x0.c_2.b
        val newAvailable = available - parentConsumed
        val selfConsumed = d.i(source, newAvailable)
        return parentConsumed + selfConsumed
    }

    override suspend fun j(available: m_2): m_2 {
        val parentConsumed = p()?.j(available) ?: m_2.b
        val newAvailable = m_2.d(available, parentConsumed)
        val selfConsumed = d.j(newAvailable)
        return parentConsumed + selfConsumed
    }

    override fun l(
        source: Int,
        consumed: x0.c_2,
        available: x0.c_2,
    ): x0.c_2 {
        val selfConsumed = d.l(
            source,
            consumed,
            available
        )

        val parentConsumed = p()?.l(
            source,
            consumed + selfConsumed,
            available - selfConsumed
        ) ?: x0.c_2.b

        return selfConsumed + parentConsumed
    }

    override suspend fun m(consumed: m_2, available: m_2): m_2 {
        val selfConsumed =
            d.m(consumed, available)
        val parentConsumed = p()?.m(
            consumed + selfConsumed,
            available - selfConsumed
        ) ?: m_2.b
        return selfConsumed + parentConsumed
    }

    /**
     * Defers up the parent chain, so the root's c.b is used; throws when the root has none.
     */
    fun n(): CoroutineScope {
        return p()?.n()
            ?: c.b
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
