/*
 * Copies this state's map into a new mutable map and wraps it in a new CopyMapState with its flag
 * false. It then runs block on that state, so changes made by block never reach the source map.
 */
package s3

import java.util.Collections

suspend fun FlagState.mapCopyContinuation(block: suspend CopyMapState.() -> Unit): CopyMapState {
    val mutatedMap =
        Collections.unmodifiableMap((this as CopyMapState).map)
            .toMutableMap()
    return CopyMapState(mutatedMap, false).apply { block() }
}
