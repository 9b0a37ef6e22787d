package app.belnolin

import state.MutableStateHolder

suspend fun SharedDataHolder.collectFirstItemsAsFlow(items: MutableStateHolder) {
    // A new list on every call, so separate collections never share accumulated values.
    val listValues = arrayListOf<Any>()
    // the last argument selects the collector's variant
    sharedFlow.collect(ItemListCollector(listValues, items, 0))
}
