/*
 * Shared paging numbers and string ids for placeholder items; JvmName fixes the Java facade class
 * as ItemTypeKt.
 */
@file:JvmName("ItemTypeKt")

package com.rendalia.tianmi.main.money.main.groupincome

const val PAGE_INITIAL = 1

const val PAGE_RESET = 0

const val ID_ERROR = "id_error"

const val ID_EMPTY = "id_empty"

const val ID_NO_MORE = "id_no_more"

const val ID_MORE_LOADING = "id_more_loading"

const val ID_MORE_RETRY = "id_more_retry"
