package com.rendalia.tianmi.basic.adapters

import androidx.paging.PositionalDataSource

/**
 * A list of cells read by position from the caller's current state: [totalCount] rows, of which
 * [loadRange] returns a window. Callers invalidate it when their state changes.
 */
abstract class XPageKeyedDataSource : PositionalDataSource<Cell>() {

    abstract fun totalCount(): Int

    abstract fun loadRange(start: Int, count: Int): List<Cell>

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Cell>) {
        val total = totalCount()
        val position = computeInitialLoadPosition(params, total)
        val list = loadRange(position, computeInitialLoadSize(params, position, total))
        // The state changed between the two reads: start over with the new one.
        if (position + list.size > total || (list.isEmpty() && total > 0)) invalidate()
        else callback.onResult(list, position, total)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Cell>) {
        callback.onResult(loadRange(params.startPosition, params.loadSize))
    }
}
