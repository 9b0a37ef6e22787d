/*
 * Suspending function whose every call throws a NullPointerException and never returns.
 */
package coroutines

suspend fun StubCoroutine() {
    throw NullPointerException()
}
