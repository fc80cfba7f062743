/*
 * Runs a paged list of system messages from one SystemMsgState and rebuilds the paging data source
 * from that state after every change. reqMsgList moves work to the store thread, which marks
 * loading, requests a page of 20 from the API and folds the result or error into a new state. Each
 * change invalidates the current data source, so the factory creates a new one that reads the
 * state's id list and id-to-item map. Marker ids are mixed into the id list, and when the trailing
 * loading cell is the last item loaded, the boundary callback requests the next page.
 */
package com.rendalia.tianmi.main.yole.header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.main.yole.constant.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import kotlin.math.max
import kotlin.math.min

class SystemLiveMsgVM : ViewModel() {

    /**
     * The most recently created data source, set in the factory's create, so that state changes
     * can invalidate it.
     */
    var systemMsgDataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    var systemMsgState = SystemMsgState()

    val systemMsgList: LiveData<PagedList<Cell>> = msgDataState().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // the trailing loading cell became visible: fetch the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    reqMsgList(false)
                }
            }
        }
    )

    fun reqMsgList(initial: Boolean) {
        runOnStoreThread {
            internalRequestMessage(initial)
        }
    }

    private fun internalRequestMessage(initial: Boolean) {
        // Returns early when isRefreshing accepts the current status; only initial requests set
        // LOADING, so next-page requests do not change that status here.
        if (isRefreshing(systemMsgState.loading)) return
        reducing(initial)
        // The page after the last stored one, e.g. 3 after two pages have loaded; the stored page
        // only advances when a next page returns items.
        val newPage = if (initial) 1 else systemMsgState.page + 1

        api.querySystemMsgList(newPage, 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<SystemMsgListBean>() {
                override fun onNext(t: SystemMsgListBean) {
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            systemMsgState = systemMsgState.copy(
                loading = LoadStatus.LOADING
            )
            loading.postValue(systemMsgState.loading)
        }
    }

    private fun reducingError(initial: Boolean) {
        // A failed first load replaces all rows with a single error cell; a failed next page
        // appends a no-more cell to the rows it already has.
        systemMsgState = if (initial) {
            systemMsgState.copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            systemMsgState.copy(
                list = systemMsgState.list.add("id_no_more"),
                loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    private fun reducingResult(initial: Boolean, msgList: SystemMsgListBean) {
        // A null content is handled like an empty page.
        val newList = msgList.content ?: emptyList()
        systemMsgState = if (initial) {
            if (newList.isEmpty()) {
                systemMsgState.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // A first page with fewer than 20 items ends with a no-more cell; a full page ends
                // with the loading cell that triggers the next fetch. For example, 12 items give
                // 12 ids followed by id_no_more.
                val isBelowSize = newList.size < 20
                systemMsgState.copy(
                    page = 1,
                    list = (newList.map { it.id.toString() }).let {
                        if (isBelowSize) {
                            it.add("id_no_more")
                        } else {
                            it.add("id_more_loading")
                        }
                    },
                    data = systemMsgState.data.mutablePutAll(newList.map {
                        it.id.toString() to it
                    }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty next page swaps the trailing loading cell for a no-more cell and keeps the
            // page number.
            if (newList.isEmpty()) {
                systemMsgState.copy(
                    list = systemMsgState.list.remove("id_more_loading").add("id_no_more")
                )
            } else {
                val newPage = systemMsgState.page + 1
                systemMsgState.copy(
                    page = newPage,
                    list = systemMsgState.list.remove("id_more_loading").addAll(newList.map { it.id.toString() }).add("id_more_loading"),
                    data = systemMsgState.data.mutablePutAll(newList.map {
                        it.id.toString() to it
                    })
                )
            }
        }
        notifyStateInvalidate()
    }

    /**
     * Invalidation makes the paging library request a new data source from the factory, which then
     * reads the new state. The loading status is posted only when it has changed.
     */
    private fun notifyStateInvalidate() {
        systemMsgDataSource?.invalidate()
        if (loading.value != systemMsgState.loading) {
            loading.postValue(systemMsgState.loading)
        }
    }

    private fun msgDataState(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return systemMsgState.list.size
                    }

                    /**
                     * Clamps the range to the current list. Ids that superProcessCell turns into
                     * cells use those cells; every other id becomes a normal message cell, with
                     * its item from the data map as extra.
                     */
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val list = systemMsgState.list
                        return list.safelySubList(
                            fromIndex = max(0, start),
                            toIndex = min(list.size, start + count)
                        ).map {
                            superProcessCell(it) ?: Cell(ItemType.sysNormalMsg, id = it, extra = systemMsgState.data[it])
                        }
                    }
                }.also {
                    systemMsgDataSource = it
                }
            }
        }
    }
}
