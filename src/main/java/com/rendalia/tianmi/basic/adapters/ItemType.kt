package com.rendalia.tianmi.basic.adapters

/**
 * Ids are set once at object init in this order; values depend on the shared counter state at that
 * time.
 */
object ItemType {
    const val Unknown = -1
    val emptyPlaceHolder: Int
    val errorPlaceHolder: Int
    val loadingPlaceHolder: Int
    val retryPlaceHolder: Int
    val noMorePlaceHolder: Int

    init {
        // Each type takes the next id from the shared item type counter
        emptyPlaceHolder = itemTypeProvider++
        errorPlaceHolder = itemTypeProvider++
        loadingPlaceHolder = itemTypeProvider++
        retryPlaceHolder = itemTypeProvider++
        noMorePlaceHolder = itemTypeProvider++
    }
}
