/*
 * Loads the close-friend list from the API 20 entries per page and exposes it to Paging 2 as
 * cells. request must start on the main thread. Its callback moves to a work thread, where
 * reduceOnNext or reduceOnError replaces the immutable ListState, invalidates the data source and
 * posts a LoadStatus back to the UI thread. The state field is shared between the reducers and the
 * totalCount/loadRange reads of whichever data source the factory last created.
 */
package com.rendalia.tianmi.main.closefriend

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.ListState
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.mapToCell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.queryOver
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.appendData
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.CloseFriendInfo
import com.rendalia.tianmi.main.ItemType
import com.rendalia.tianmi.tools.Util

class CloseFriendRepository {

    val loading = MutableLiveData<LoadStatus>()

    private var state = ListState<CloseFriendInfo>()

    private var dataSource: XPageKeyedDataSource? = null

    fun request(initial: Boolean) {
        require(Util.isMainThread())
        loading.value = LoadStatus.LOADING
        // The first load asks for page 1. Later loads ask for the page after the last stored one,
        // so after page 3 the request is for page 4.
        val page = if (initial) 1 else state.page + 1

        getApi2().intimacyFriendList(page, 20, object : ApiRespListener<List<CloseFriendInfo>>() {

            override fun onSuccess(t: List<CloseFriendInfo>) {
                // The page is reduced on the work thread.
                Util.runOnWorkThread { reduceOnNext(initial, t ?: emptyList()) }
            }

            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread {
                    if (initial) {
                        // Only a failed first load reaches the base listener's failure handling; a
                        // failed later page only reports FAILURE.
                        super.onFailure(e)
                    }
                    reduceOnError(initial)
                }
            }
        })
    }

    @WorkerThread
    private fun reduceOnNext(initial: Boolean, data: List<CloseFriendInfo>) {
        require(!Util.isMainThread())
        state = if (initial) {
            if (data.isEmpty()) {
                // An empty first page leaves a single "id_empty" key with no data entry, so its
                // cell carries null data.
                state.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = emptyMap()
                )
            } else {
                // The list keys and the map keys are both the memberId string, which lets
                // loadRange look up each key's info.
                state.copy(
                    page = 1,
                    list = emptyList<String>().appendData(data) { it.memberId.toString() },
                    data = data?.let { emptyMap<String, CloseFriendInfo>().plus(it.map { it.memberId.toString() to it }) }
                        ?: emptyMap()
                )
            }
        } else {
            if (data.isEmpty()) {
                // An empty later page keeps the page number, so the next request asks for the same
                // page again.
                state.copy(
                    page = state.page,
                    list = state.list.queryOver(),
                    data = state.data
                )
            } else {
                // Map entries with a repeated memberId are overwritten by the newer info.
                state.copy(
                    page = state.page + 1,
                    list = state.list.appendData(data) { it.memberId.toString() },
                    data = state.data.plus(data?.map { it.memberId.toString() to it } ?: emptyList())
                )
            }
        }
        // Invalidating makes Paging build a new source through the factory, and that source reads
        // the new state; only the last created source is tracked.
        dataSource?.invalidate()
        Util.runOnUIThread {
            loading.value = LoadStatus.SUCCESS
        }
    }

    @WorkerThread
    private fun reduceOnError(initial: Boolean) {
        require(!Util.isMainThread())
        state = if (initial) {
            // A failed first load resets the list to the placeholder key but keeps any earlier
            // data map.
            state.copy(page = 1, list = listOf("id_empty"))
        } else {
            state.copy(list = state.list.queryOver())
        }
        dataSource?.invalidate()
        Util.runOnUIThread {
            loading.value = LoadStatus.FAILURE
        }
    }

    fun dataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    /**
                     * The count includes placeholder keys such as "id_empty".
                     */
                    override fun totalCount(): Int = state.list.size

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        return state.list.mapToCell(
                            start, count
                        ) {
                            Cell(ItemType.bestFriend, it, state.data[it])
                        }
                    }
                }.also { dataSource = it }
            }
        }
    }
}
