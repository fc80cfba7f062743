package com.rendalia.tianmi.basic.adapters

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import com.rendalia.tianmi.basic.adapters.paging2.Paging2

// The helpers of Paging2's companion, in the top-level form the older callers import.

/**
 * The one counter that hands out view types, shared with Paging2.
 */
var itemTypeProvider: Int
    get() = Paging2.itemTypeProvider
    set(value) {
        Paging2.itemTypeProvider = value
    }

fun superProcessCell(itemTypeId: String): Cell? = Paging2.superProcessCell(itemTypeId)

@JvmName("superProcessCellOf")
fun String.superProcessCell(): Cell? = Paging2.superProcessCell(this)

fun <T> List<T>.safelySubList(fromIndex: Int, toIndex: Int): List<T> = with(Paging2) { this@safelySubList.safelySubList(fromIndex, toIndex) }

fun <T> List<String>.appendData(data: List<T>, pageSize: Int = 20, toKey: (T) -> String): List<String> =
    with(Paging2) { this@appendData.appendData(data, pageSize, toKey) }

fun List<String>.queryOver(): List<String> = with(Paging2) { this@queryOver.queryOver() }

fun List<String>.mapToCell(start: Int, count: Int, childCell: (String) -> Cell): List<Cell> =
    with(Paging2) { this@mapToCell.mapToCell(start, count, childCell) }

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(cellId: (Value) -> String, requestMore: () -> Unit): LiveData<PagedList<Value>> =
    with(Paging2) { this@toLiveData.toLiveData(cellId, requestMore) }
