package com.rendalia.tianmi.basic.adapters

/**
 * Equality covers all four fields, so two cells differ when any of type, id, argString or extra
 * differs.
 */
data class Cell constructor(val type: Int, val id: String,
                            val argString: String? = null, val extra: Any? = null) {

    /**
     * Returns null when extra is absent or not a T, never throws.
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
