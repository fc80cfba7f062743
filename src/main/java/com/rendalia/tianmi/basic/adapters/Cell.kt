/*
 * Row model keyed by type and id, with an optional string and untyped payload; data-class equality
 * compares all four fields, which affects diffing and list removal.
 */
package com.rendalia.tianmi.basic.adapters

import com.rendalia.tianmi.basic.adapters.paging2.Paging2

data class Cell constructor(val type: Int, val id: String,
                            val argString: String? = null, val extra: Any? = null) {

    /**
     * The paging2 form Cell(type, id, extra).
     */
    constructor(type: Int, id: String, extra: Any?) : this(type, id, null, extra)

    companion object {
        // The older names of Paging2's placeholder ids.
        const val ID_ALL_EMPTY = Paging2.ID_EMPTY
        const val ID_ERROR = Paging2.ID_ERROR
        const val ID_BOTTOM_LOADING = Paging2.ID_MORE_LOADING
        const val ID_BOTTOM_NO_MORE_MESSAGE = Paging2.ID_NO_MORE
    }

    /**
     * Yields null when extra is null or not a T, instead of throwing.
     */
    inline fun <reified T : Any> data(): T? = extra as? T

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun get(): Any? = when (type) {
        ItemType.emptyPlaceHolder -> null

        ItemType.errorPlaceHolder -> null

        ItemType.loadingPlaceHolder -> null

        ItemType.retryPlaceHolder -> null

        ItemType.noMorePlaceHolder -> null

        else -> null
    }
}
