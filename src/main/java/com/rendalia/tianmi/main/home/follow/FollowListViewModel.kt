/*
 * Keeps the follow list as an immutable FollowDataState and exposes it as a paged list of cells
 * plus a LiveData load status. requestFollowData fetches pages of 20 rooms, and each result or
 * error is reduced into a new dataState copy. After every reduction the current data source is
 * invalidated, so the factory builds a fresh one that slices the latest idList. Sentinel ids at
 * the end of idList decide what follows.
 */
package com.rendalia.tianmi.main.home.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.bean.studio.info.LiveListPageBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread

import kotlin.math.max
import kotlin.math.min

class FollowListViewModel : ViewModel() {

    /**
     * Set to each newly created source, so notifyStateInvalidate invalidates the one the paged
     * list currently reads.
     */
    var dataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    /**
     * Replaced by copy on every change. Sources read it at load time, so a change shows only after
     * invalidation.
     */
    var dataState = FollowDataState()

    private fun DataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return object : XPageKeyedDataSource() {
                /**
                 * Clamps the window to idList bounds: with 25 ids, start 20 and count 20 give ids
                 * 20 until 25. Ids that superProcessCell returns null for become follow cells,
                 * with their LiveItemBean from data.
                 */
                override fun loadRange(start: Int, count: Int): List<Cell> {
                    val idList = dataState.idList
                    return idList.safelySubList(max(0, start), min(idList.size, start + count)).map {
                        superProcessCell(it) ?: Cell(FollowsItemType.follow, it, extra = dataState.data[it])
                    }
                }

                override fun totalCount(): Int {
                    return dataState.idList.size
                }
            }.also {
                dataSource = it
            }

        }
    }

    val followDataList: LiveData<PagedList<Cell>> = DataSourceFactory().toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                // Only the bottom-loading sentinel triggers the next page, so the no-more, error
                // and empty sentinels end paging.
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    if (Cell.ID_BOTTOM_LOADING == itemAtEnd.id) {
                        requestFollowData(false)
                    }
                }
            })

    fun requestFollowData(initial: Boolean) {
        runOnStoreThread { internalRequestFollows(initial) }
    }

    private fun internalRequestFollows(isInit: Boolean) {
        // Skips the call while isRefreshing reports the status as refreshing. reducing sets
        // LOADING only for initial loads.
        if (dataState.loading.isRefreshing()) {
            return
        }
        reducing(isInit)

        // Initial loads restart at page 1. Otherwise the next page is requested: with page 3
        // stored, page 4 is requested.
        val page = if (isInit) {
            1
        } else {
            1 + dataState.page
        }

        api.roomFollowMemberLive(20, page)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<LiveListPageBean>() {
                    override fun onNext(t: LiveListPageBean) {
                        reducingResult(isInit, t)
                    }

                    override fun onError(e: Throwable) {
                        // All errors still reach reducingError below.
                        if (e !is ServerException || e.code != 4018) {// server code 4018 is not reported
                            super.onError(e)
                        }
                        reducingError(isInit)
                    }
                })


    }

    private fun reducingError(isInit: Boolean) {
        // A failed initial load shows only the error cell. A failed later load swaps the loading
        // sentinel for the no-more message, which stops further paging.
        dataState = if (isInit) {
            dataState.copy(idList = listOf(Cell.ID_ERROR), loading = LoadStatus.FAILURE)
        } else {
            dataState.copy(idList = dataState.idList.remove(Cell.ID_BOTTOM_LOADING).add(Cell.ID_BOTTOM_NO_MORE_MESSAGE), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    private fun reducing(isInit: Boolean) {
        if (isInit) {
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            // Posted right away so the status shows before the request returns. Later loads leave
            // the status unchanged.
            loading.postValue(dataState.loading)
        }

    }

    private fun reducingResult(isInit: Boolean, wrapper: LiveListPageBean) {
        val content = wrapper.content ?: emptyList()
        if (isInit) {
            if (content.isEmpty()) {
                dataState = dataState.copy(page = 1, idList = listOf(Cell.ID_ALL_EMPTY), loading = LoadStatus.SUCCESS)
            } else {
                // A short page ends the list: 12 rooms give 12 ids plus the no-more sentinel, and
                // 20 rooms give 20 ids plus the loading sentinel.
                val noMore = content.size < 20
                dataState = dataState.copy(page = 1,
                        idList = content.map { it.roomNo.toString() }.run {
                            if (noMore) add(Cell.ID_BOTTOM_NO_MORE_MESSAGE) else add(Cell.ID_BOTTOM_LOADING)
                        },
                        data = dataState.data.mutablePutAll(content.map { it.roomNo.toString() to it })
                        , loading = LoadStatus.SUCCESS)
            }
        } else {
            // On later pages, an empty result ends paging and leaves page unchanged. A non-empty
            // result, even one shorter than 20, appends its ids and keeps the loading sentinel
            // last.
            dataState = if (content.isEmpty()) {
                dataState.copy(idList = dataState.idList.remove(Cell.ID_BOTTOM_LOADING).add(Cell.ID_BOTTOM_NO_MORE_MESSAGE))
            } else {
                dataState.copy(page = dataState.page + 1,
                        idList = dataState.idList.remove(Cell.ID_BOTTOM_LOADING).addAll(content.map { it.roomNo.toString() }).add(Cell.ID_BOTTOM_LOADING),
                        data = dataState.data.mutablePutAll(content.map { it.roomNo.toString() to it })
                )
            }
        }

        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // The factory then creates a new source over the new idList.
        dataSource?.invalidate()
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)// only post when the status actually changed
        }
    }


}
