/*
 * Keeps an in-memory list of dynamic ids, and add skips ids already present, so ids added through
 * it stay unique.
 */
package com.rendalia.tianmi.main.dynamic.me

object LocalBlackDynamicList {
    val ids = mutableListOf<String>()

    fun add(dynamicId: String) {
        if (!contains(dynamicId)) {
            ids.add(dynamicId)
        }
    }


    fun contains(dynamicId: String) = dynamicId in ids
}
