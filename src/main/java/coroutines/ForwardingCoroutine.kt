/*
 * Calls the given suspending body with the value and returns its result unchanged.
 */
package coroutines

suspend fun ForwardingCoroutine(suspendBody: suspend (Any?) -> Any?, value: Any?): Any? {
    return suspendBody(value)
}
