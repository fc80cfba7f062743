/*
 * Process-wide list of post ids that never holds duplicates; the contains operator supports `id in
 * LocalBlackDynamicList` checks.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

/**
 * 本地拉黑列表
 */
object LocalBlackDynamicList {

    val ids = mutableListOf<String>()

    /**
     * Skips an id that is already present, so adding the same id twice leaves a single entry.
     */
    fun add(dynamicId: String) {
        if (!ids.contains(dynamicId)) {
            ids.add(dynamicId)
        }
    }

    operator fun contains(dynamicId: String): Boolean {
        return ids.contains(dynamicId)
    }

}
