package app.belnolin

import state.MutableStateHolder

/**
 * Fills secondItems from sharedFlow using collector variant 1.
 */
suspend fun SharedDataHolder.collectSecondItemsAsFlow(secondItems: MutableStateHolder) {
    // A new list on every call, not shared with other collections.
    val allValues = arrayListOf<Any>()
    // the last argument selects the collector's variant
    sharedFlow.collect(ItemListCollector(allValues, secondItems, 1))
}
