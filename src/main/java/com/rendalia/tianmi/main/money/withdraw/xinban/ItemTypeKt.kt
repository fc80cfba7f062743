/*
 * Holds string ids for placeholder rows and the reset and initial page numbers, exposed to Java as
 * ItemTypeKt.
 */
@file:JvmName("ItemTypeKt")

package com.rendalia.tianmi.main.money.withdraw.xinban

const val ID_EMPTY = "id_empty"
const val ID_ERROR = "id_error"

const val ID_MORE_LOADING = "id_more_loading"
const val ID_MORE_RETRY = "id_more_retry"
const val ID_NO_MORE = "id_no_more"


const val PAGE_RESET = 0
const val PAGE_INITIAL = 1
