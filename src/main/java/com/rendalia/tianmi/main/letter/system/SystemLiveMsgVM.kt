/*
 * Drives a paged list of system messages from one immutable SystemMsgState. reqMsgList moves work
 * to a worker thread and fetches a page of 20 through getApi2. The reducing functions then replace
 * the state with a copy holding row ids, an id-to-item map and a load status. After each change
 * notifyStateInvalidate invalidates the current data source, so the factory builds a fresh one
 * that reads the new state.
 */
package com.rendalia.tianmi.main.letter.system

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.add
import com.rendalia.tianmi.basic.adapters.addAll
import com.rendalia.tianmi.basic.adapters.insertOrReplace
import com.rendalia.tianmi.basic.adapters.remove
import com.rendalia.tianmi.basic.adapters.safelySubList
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.tools.others.runOnWorkThread
import kotlin.math.max
import kotlin.math.min

class SystemLiveMsgVM : ViewModel() {

    /**
     * Load status for observers; notifyStateInvalidate posts it only when it differs from the
     * state's status.
     */
    val loading = MutableLiveData<LoadStatus>()

    var systemMsgDataSource: XPageKeyedDataSource? = null
    /**
     * Replaced wholesale through copy in each reducing step, never changed in place.
     */
    var systemMsgState = SystemMsgState()

    /**
     * The page size of 20 matches the request size, and reaching the id_more_loading row at the
     * end starts a non-initial load.
     */
    val systemMsgList = msgDataState().toLiveData(20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.id) {
                reqMsgList(false)
            }
        }
    })


    fun reqMsgList(initial: Boolean) {
        runOnWorkThread { internalRequestMessage(initial) }
    }


    private fun internalRequestMessage(initial: Boolean) {
        // Skips the call while the current status counts as refreshing, so a repeated call does
        // not start a second fetch.
        if (systemMsgState.loading.isRefreshing()) {
            return
        }
        reducing(initial)
        // Example: after page 2 has loaded, a follow-up request asks for page 3, while an initial
        // request always asks for page 1.
        val page = if (initial) 1 else systemMsgState.page + 1
        getApi2().querySystemMsgList(page, 20, object : ApiRespListener<SystemMsgListBean>() {
            override fun onSuccess(t: SystemMsgListBean) {
                runOnWorkThread {
                    reducingResult(initial, t)
                }
            }

            override fun onFailure(e: Throwable) {
                runOnWorkThread {
                    super.onFailure(e)
                    reducingError(initial)
                }
            }
        })
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            systemMsgState = systemMsgState.copy(loading = LoadStatus.LOADING)
            loading.postValue(systemMsgState.loading)
        }
    }

    /**
     * An initial failure replaces the whole list with the id_error row; a later failure keeps the
     * loaded rows and swaps the trailing loader for id_no_more, so the boundary callback stops
     * firing.
     */
    internal fun reducingError(initial: Boolean) {
        systemMsgState = if (initial) {
            systemMsgState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            systemMsgState.copy(list = systemMsgState.list.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    internal fun reducingResult(initial: Boolean, wrapper: SystemMsgListBean) {
        val systemMsgs = wrapper.content ?: emptyList()
        if (initial) {
            systemMsgState = if (systemMsgs.isEmpty()) {
                systemMsgState.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // A short page ends the list: 12 items give 12 ids plus id_no_more, while 20 items
                // give 20 ids plus id_more_loading.
                val noMore = systemMsgs.size < 20
                systemMsgState.copy(
                        page = 1,
                        list = systemMsgs.map { "${it.id}" }.let { if (noMore) it.add("id_no_more") else it.add("id_more_loading") },
                        data = systemMsgState.data.insertOrReplace(systemMsgs.map { "${it.id}" to it }),
                        loading = LoadStatus.SUCCESS)
            }
        } else {
            // An empty later page keeps the page number and ends the list with id_no_more.
            systemMsgState = if (systemMsgs.isEmpty()) {
                systemMsgState.copy(
                        list = systemMsgState.list.remove("id_more_loading").add("id_no_more"))
            } else {
                // Moves the loader row from the old end to after the newly appended ids, and
                // stores their items for loadRange.
                systemMsgState.copy(
                        page = systemMsgState.page + 1,
                        list = systemMsgState.list.remove("id_more_loading").addAll(systemMsgs.map { "${it.id}" }).add("id_more_loading"),
                        data = systemMsgState.data.insertOrReplace(systemMsgs.map { "${it.id}" to it }))
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        systemMsgDataSource?.invalidate()
        if (loading.value != systemMsgState.loading) {
            loading.postValue(systemMsgState.loading)
        }
    }

    private fun msgDataState() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return object : XPageKeyedDataSource() {
                override fun totalCount(): Int = systemMsgState.list.size
                override fun loadRange(start: Int, count: Int): List<Cell> {
                    // Clamps the window to the list bounds; ids that superProcessCell returns null
                    // for become normal message cells, with their item taken from data.
                    return systemMsgState.list.safelySubList(max(0, start), min(systemMsgState.list.size, start + count)).map {
                        it.superProcessCell()
                                ?: Cell(ItemType.sysNormalMsg, it, extra = systemMsgState.data[it])
                    }
                }
            }.also {
                systemMsgDataSource = it
            }
        }

    }

}
