/*
 * Dispatches on kind over one captured state: kinds 0, 4 and 5 rewrap the state's x0.c_2 Long,
 * kinds 1 and 2 yield a Boolean, kind 3 returns the value as y.h_2, and other kinds run the stored
 * function.
 */
package app.compose

class CanScrollLambda(
    val state: h0.j2_2,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> x0.c_2(
            currentOffset()
        )
        1 -> canScroll()
        2 -> canScroll()
        3 -> state.getValue() as y.h_2
        4 -> x0.c_2(currentOffset())
        5 -> x0.c_2(
            (currentOffset())
        )
        else -> {
            (state.getValue() as () -> Any?).invoke()
            Unit
        }
    }

    fun currentOffset(): Long {
        return when (kind) {
            0 -> (state.getValue() as x0.c_2).a
            4 -> (state.getValue() as x0.c_2).a
            else -> {
                d0.r_2.a
                (state.getValue() as x0.c_2).a
            }
        }
    }

    fun canScroll(): Boolean = when (kind) {
        1 -> kotlinx.coroutines.e0_2.m0((state.getValue() as x0.c_2).a)
        else -> {
            val value = state.getValue() as u.b2_2
            // A null f counts as false, and any one true check makes the result true.
            value.d.a() || (value.g.getValue() as Boolean) || (value.f?.e() ?: false)
        }
    }
}
