package app.belnolin

import state.MutableStateHolder

/**
 * Fills thirdItems from sharedFlow using collector variant 2.
 */
suspend fun SharedDataHolder.collectThirdItemsAsFlow(thirdItems: MutableStateHolder) {
    // A new list on every call, not shared with other collections.
    val allValues = arrayListOf<Any>()
    // the last argument selects the collector's variant
    sharedFlow.collect(ItemListCollector(allValues, thirdItems, 2))
}
