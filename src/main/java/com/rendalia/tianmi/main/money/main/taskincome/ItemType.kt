/*
 * Defines placeholder row ids, page constants and adapter view types. Each view type takes the
 * next itemTypeProvider value when ItemType is first initialized, so the six values run
 * consecutively in declaration order. Unknown is fixed at -1.
 */
package com.rendalia.tianmi.main.money.main.taskincome

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

const val ID_EMPTY = "id_empty"
const val ID_ERROR = "id_error"
const val ID_MORE_LOADING = "id_more_loading"
const val ID_MORE_RETRY = "id_more_retry"
const val ID_NO_MORE = "id_no_more"
const val PAGE_INITIAL = 1
const val PAGE_RESET = 0

object ItemType {
    const val Unknown = -1
    val emptyPlaceHolder = itemTypeProvider++
    val errorPlaceHolder = itemTypeProvider++
    val loadingPlaceHolder = itemTypeProvider++
    val retryPlaceHolder = itemTypeProvider++
    val noMorePlaceHolder = itemTypeProvider++
    val taskIncome = itemTypeProvider++
}
