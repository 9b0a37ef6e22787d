package app.localdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import model.DataKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

/**
 * Deletes the stored entry for key through the repository.
 */
suspend fun LocalAppDataViewModel.removeKeyValue(key: DataKey) {
    dataSource.removeKey(key)
}

/**
 * Copies the value stored for key into its state (LocalFlagUpdater); the entry stays stored.
 */
suspend fun LocalAppDataViewModel.loadKeyValue(key: DataKey) {
    LocalFlagUpdater(null, key, this).invoke(dataSource.observeKey(key).first(), null)
}

/** loadKeyValue as a coroutine of its own (LocalAppDataViewModel.loadValue). */
class LoadKeyValue(private val key: DataKey, private val viewModel: LocalAppDataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadKeyValue(key)
}

/** removeKeyValue as a coroutine of its own (LocalAppDataViewModel.remove). */
class RemoveKeyValue(private val key: DataKey, private val viewModel: LocalAppDataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeKeyValue(key)
}
