/*
 * Holds page-number constants and the string ids of the list's placeholder rows.
 */
package com.rendalia.tianmi.main.money.main.videoincome

const val PAGE_RESET = 0
const val PAGE_INITIAL = 1

const val ID_EMPTY = "id_empty"
const val ID_ERROR = "id_error"
const val ID_MORE_LOADING = "id_more_loading"
const val ID_MORE_RETRY = "id_more_retry"
const val ID_NO_MORE = "id_no_more"
