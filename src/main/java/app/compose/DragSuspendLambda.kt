/*
 * Hands the scope, cast to j1.d0_2, to u with an a_2 wrapping state.
 */
package app.compose

class DragSuspendLambda(
    val state: e_2
) {
    suspend operator fun invoke(scope: j1.w_2) {
        (scope as j1.d0_2).u(a_2(state, null))
    }
}
