/*
 * Process-wide, in-memory list of dynamic ids the user removed. add ignores duplicates, and ids
 * exposes the same backing list through a read-only type.
 */
package com.rendalia.tianmi.main.dynamic.listall

object LocalBlackDynamicList {
    private val mutableIds = mutableListOf<String>()
    val ids: List<String> get() = mutableIds

    fun add(dynamicId: String) {
        if (!mutableIds.contains(dynamicId)) {
            mutableIds += dynamicId
        }
    }

    fun contains(dynamicId: String): Boolean {
        return mutableIds.contains(dynamicId)
    }
}
