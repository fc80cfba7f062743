/*
 * Holds the PK history list state and fetches it from the API twenty items per page. reqPKHistory
 * moves to the store thread and sends the request. A reducer then builds a new LivePKHistoryState
 * whose list mixes item ids with marker ids such as id_top, id_more_loading, id_no_more, id_empty
 * and id_error. Every result or error invalidates the current data source, so the factory builds a
 * fresh one that reads the new state, and the load status is posted to loading.
 */
package com.rendalia.tianmi.main.see.video.gank.history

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
import com.rendalia.tianmi.bean.studio.pk.LivePKSeasonInfo
import com.rendalia.tianmi.bean.studio.pk.PKHistoryBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread

class LivePKHistoryVM : ViewModel() {

    private val isDisplaying = MutableLiveData<Boolean>()
    var pkHistoryState = LivePKHistoryState()
    var pkHistoryDataSource: XPageKeyedDataSource? = null
    /**
     * Bumped on each reset; responses carrying an older captured value are dropped.
     */
    private var requestGeneration = 0

    val loading = MutableLiveData<LoadStatus>()
    /**
     * The page size matches the 20 items requested per API call, and the factory also stores each
     * data source it creates so notifyStateInvalidate can invalidate it.
     */
    val pkHistory = pkHistoryDataSource().toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // The end marker only appears while more pages may exist, so scrolling onto it
                    // triggers the next non-reset request.
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqPKHistory(false)
                    }
                }
            }
    )

    fun setDisplaying(isDisplaying: Boolean) {
        if (this.isDisplaying.value != isDisplaying) {
            this.isDisplaying.value = isDisplaying
        }
    }

    fun reqPKHistory(isReset: Boolean) {
        runOnStoreThread { internalRequestPKHistory(isReset) }
    }

    private fun internalRequestPKHistory(isReset: Boolean) {

        // A second request is skipped while the state's status counts as refreshing per
        // isRefreshing.
        if (pkHistoryState.loading.isRefreshing()) {
            return
        }

        reducing(isReset)
        if (isReset) {
            // Example: a reset captures generation 1, and a later reset raises it to 2. When the
            // first response arrives, it fails the check in onNext and leaves the state untouched.
            requestGeneration++
        }
        val generation = requestGeneration

        // A reset always restarts at page 1; otherwise the next page follows the last one stored,
        // so page 2 follows page 1.
        val page = if (isReset) 1 else pkHistoryState.page + 1
        val observable = api.livePkHistory(page, 20)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()

        observable.subscribe(object : ObserverAdapter<PKHistoryBean>() {
            override fun onNext(wrapper: PKHistoryBean) {
                if (generation != requestGeneration) {
                    return
                }
                reducingResult(isReset, wrapper)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (generation != requestGeneration) {
                    return
                }
                reducingError(isReset)
            }
        })
    }

    /**
     * Only resets publish LOADING up front. Appends show progress through the id_more_loading row
     * instead.
     */
    private fun reducing(isReset: Boolean) {
        if (isReset) {
            pkHistoryState = pkHistoryState.copy(loading = LoadStatus.LOADING)
            loading.postValue(pkHistoryState.loading)
        }
    }

    /**
     * A failed reset replaces the whole list with the error row. A failed append swaps the
     * trailing id_more_loading for id_no_more, so further loads stop.
     */
    private fun reducingError(isReset: Boolean) {
        pkHistoryState = if (isReset) {
            pkHistoryState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            pkHistoryState.copy(
                    list = pkHistoryState.list.remove("id_more_loading").add("id_no_more"),
                    loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    /**
     * Missing details or season info fall back to an empty list and a default season. The data map
     * is merged by id string, never cleared.
     */
    private fun reducingResult(isReset: Boolean, wrapper: PKHistoryBean) {
        val list = wrapper.pkHistoryDetails ?: emptyList()
        val season = wrapper.seasonInfo ?: LivePKSeasonInfo()
        if (isReset) {
            if (list.isEmpty()) {
                pkHistoryState = pkHistoryState.copy(
                        page = 1,
                        season = season,
                        list = listOf("id_top", "id_empty"),
                        loading = LoadStatus.SUCCESS
                )
            } else {
                // A full page of 20 may mean more remain. Example: 13 items give id_top, the 13
                // ids, then id_no_more.
                val isToEnd = list.size < 20
                pkHistoryState = pkHistoryState.let { state ->
                    var pkList = list.map { livePkHistory -> livePkHistory.id.toString() }.add(0, "id_top")
                    pkList = if (isToEnd) {
                        pkList.add("id_no_more")
                    } else {
                        pkList.add("id_more_loading")
                    }
                    pkHistoryState.copy(
                            page = 1,
                            season = season,
                            list = pkList,
                            data = state.data.mutablePutAll(list.map { livePkHistory ->
                                livePkHistory.id.toString() to livePkHistory
                            }),
                            loading = LoadStatus.SUCCESS
                    )
                }
            }
        } else {
            // An empty append page ends the list by replacing id_more_loading with id_no_more;
            // page is not advanced.
            pkHistoryState = if (list.isEmpty()) {
                pkHistoryState.copy(
                        list = pkHistoryState.list.remove("id_more_loading").add("id_no_more")
                )
            } else {
                pkHistoryState.let { state ->
                    val page = state.page + 1
                    // The new ids go between the existing rows and a re-added id_more_loading, and
                    // page is advanced.
                    state.copy(
                            page = page,
                            list = state.list.remove("id_more_loading")
                                    .addAll(list.map { livePkHistory -> livePkHistory.id.toString() })
                                    .add("id_more_loading"),
                            data = state.data.mutablePutAll(list.map { livePkHistory ->
                                livePkHistory.id.toString() to livePkHistory
                            })
                    )
                }
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidation makes paging call the factory's create again, and the new data source reads
        // the updated state. The status is posted only when it differs.
        pkHistoryDataSource?.invalidate()
        if (loading.value != pkHistoryState.loading) {
            loading.postValue(pkHistoryState.loading)
        }
    }

    private fun pkHistoryDataSource(): DataSource.Factory<Int, Cell> =
            object : DataSource.Factory<Int, Cell>() {
                override fun create(): DataSource<Int, Cell> = LivePKHistoryDataSource(this@LivePKHistoryVM)
                        .also {
                            pkHistoryDataSource = it
                        }
            }
}
