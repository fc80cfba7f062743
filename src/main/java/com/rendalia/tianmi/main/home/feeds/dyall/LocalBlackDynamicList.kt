/*
 * Process-wide list of hidden post ids. Add skips duplicates, and contains checks membership by a
 * linear scan.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

// 该列表存储的ID也用于处理删除动态问题
object LocalBlackDynamicList {

    val ids: MutableList<String> = mutableListOf()

    fun add(dynamicId: String) {
        if (!ids.contains(dynamicId)) {
            ids.add(dynamicId)
        }
    }

    fun contains(dynamicId: String): Boolean {
        return dynamicId in ids
    }
}
