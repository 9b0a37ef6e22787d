/*
 * Holds an optional a_2 and scope; a and b delegate to c, returning m_2.b when none is attached.
 */
package i1

import h2.m_2
import kotlinx.coroutines.CoroutineScope

class d_2 {

    var c: a_2? = null
    var b: CoroutineScope? = null

    suspend fun a(available: m_2, initial: m_2) =
        c?.m(available, initial) ?: m_2.b

    suspend fun b(available: m_2) =
        c?.j(available) ?: m_2.b

    var a: () -> Unit = {}
}
