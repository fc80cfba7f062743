/*
 * Subclasses give the row count and a slice. The next key is the number of rows already returned,
 * and paging stops when it reaches totalCount or a page comes back empty. For example, 45 rows
 * with size 20 give keys 20, then 40, then none.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

import androidx.paging.PageKeyedDataSource

/**
 * Pages over rows already in memory: the key is the start position of the next page.
 */
abstract class YoPageKeyDataSource : PageKeyedDataSource<Int, MyWrapper>() {
    abstract fun totalCount(): Int

    abstract fun loadRange(start: Int, count: Int): List<MyWrapper>

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, MyWrapper>) {
        val list = loadRange(0, params.requestedLoadSize)
        callback.onResult(list, null, if (list.size < totalCount()) list.size else null)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MyWrapper>) {
        val list = loadRange(params.key, params.requestedLoadSize)
        val next = params.key + list.size
        callback.onResult(list, if (list.isNotEmpty() && next < totalCount()) next else null)
    }

    /**
     * Paging runs only forward; there is never a previous page.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MyWrapper>) = Unit
}
