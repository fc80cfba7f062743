/*
 * Holds the marker ids that the record id list carries in place of real record ids to stand for
 * placeholder rows, plus the page-number constants.
 */
@file:JvmName("ItemTypeKt")

package com.rendalia.tianmi.main.see.video.lottery.viewmodel

const val ID_EMPTY = "id_empty"

const val ID_ERROR = "id_error"

const val ID_MORE_LOADING = "id_more_loading"

const val ID_MORE_RETRY = "id_more_retry"

const val ID_NO_MORE = "id_no_more"

const val PAGE_INITIAL = 1

const val PAGE_RESET = 0
