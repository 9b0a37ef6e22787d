package app.prefs

import kotlinx.coroutines.flow.Flow
import model.DataKey

/**
 * Text values kept on the device under a DataKey.
 */
interface DataSource {
    /** The stored value, again on every change; null while nothing is stored. */
    fun observeKey(key: DataKey): Flow<String?>

    suspend fun setPreference(key: DataKey, value: String)

    suspend fun removeKey(key: DataKey)
}
