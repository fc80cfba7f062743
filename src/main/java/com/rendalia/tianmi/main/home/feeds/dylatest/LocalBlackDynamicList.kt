/*
 * Process-wide list of hidden dynamic ids; add skips duplicates and contains backs the in
 * operator.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

object LocalBlackDynamicList {

    val ids = mutableListOf<String>()

    fun add(dynamicId: String) {
        if (!ids.contains(dynamicId)) ids.add(dynamicId)
    }

    operator fun contains(dynamicId: String) = ids.contains(dynamicId)
}
