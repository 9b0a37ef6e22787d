/*
 * Runs the suspending transform on this state and then sets the result's flag to true; the result
 * must be a CopyMapState.
 */
package s3

suspend fun FlagState.flagSettingCoroutine(transform: suspend FlagState.() -> FlagState): FlagState {
    var result = transform.invoke(this)

    (result as CopyMapState).flag.set(true)

    return result
}
