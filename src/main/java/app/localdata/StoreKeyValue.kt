/*
 * Saves a string under a DataKey through the data source's setPreference, and wraps that write as
 * a coroutine whose key and value are fixed when the wrapper is built.
 */
package app.localdata

import kotlinx.coroutines.CoroutineScope
import model.DataKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

suspend fun LocalAppDataViewModel.storeKeyValue(key: DataKey, value: String) {
    dataSource.setPreference(key, value)
}

/** storeKeyValue as a coroutine of its own (LocalAppDataViewModel.saveValue). */
class StoreKeyValue(private val viewModel: LocalAppDataViewModel, private val key: DataKey, private val value: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.storeKeyValue(key, value)
}
