/*
 * Backs a paged income list for one income type. Pages of income records for a chosen time value
 * are requested on the store thread, and each reply is folded into an immutable
 * VideoIncomeListState. The current paging data source is then invalidated, so Paging rebuilds its
 * cells from that state. The id list mixes record ids with marker cells ("id_more_loading",
 * "id_no_more", "id_empty", "id_error"), and reaching the loading marker at the end of the list
 * fetches the next page.
 */
package com.rendalia.tianmi.main.money.main.videoincome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.safelySubList

class VideoIncomeListViewModel(private val type: Int) : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()
    /**
     * Holds the data source the factory created most recently, so a state change can invalidate
     * it; each invalidation makes the factory create a new one, which replaces this reference.
     */
    var inviteDataSource: XPageKeyedDataSource? = null
    var inviteState: VideoIncomeListState = VideoIncomeListState()
    var timeParam: String? = null
    /**
     * The page size of 20 matches the request size. The boundary callback fires when the last
     * loaded cell is reached, and it asks for the next page with the last used timeParam only when
     * that cell is the loading marker.
     */
    val matchLogList = match1v1LogDataSource().toLiveData(
            pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            when (itemAtEnd.id) {
                "id_more_loading" -> reqMatchLogList(timeParam, false)
                else -> Unit
            }
        }
    })

    /**
     * Hops to the store thread, where replies are also observed, so inviteState is read and
     * replaced from that one thread.
     */
    fun reqMatchLogList(timeParam: String?, initial: Boolean) {
        runOnStoreThread {
            internalRequestMatchLogList(timeParam, initial)
        }
    }

    private fun internalRequestMatchLogList(time: String?, refresh: Boolean) {
        // Drops a load-more while a refresh is in flight (as judged by inviteState.loading), so it
        // cannot interleave and advance the page twice; a new refresh (another month) goes ahead.
        if (!refresh && isRefreshing(inviteState.loading)) {
            return
        }
        timeParam = time
        reducing(refresh)
        // Page numbers start at 1: a refresh always asks for page 1, and a load-more after page 3
        // asks for page 4.
        val offset = if (refresh) 1 else inviteState.page + 1
        val beans = api.incomeList(type, time, offset, 20).map(ApiResultMapTransformer())
        beans.subscribeOnIO().observeOnStore().subscribe(object : ObserverAdapter<List<IncomeVoiceAndVideoBean>>() {
            override fun onNext(t: List<IncomeVoiceAndVideoBean>) {
                // A reply for a month that another request has since replaced is dropped.
                if (time != timeParam) return
                reducingResult(refresh, t)
            }

            // Runs super.onError first, and drops the error if the month has since changed.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (time != timeParam) return
                reducingError(refresh)
            }
        })
    }

    private fun reducing(refresh: Boolean) {
        if (refresh) {
            updateLoading(LoadStatus.LOADING)
        }
    }

    private fun reducingError(refresh: Boolean) {
        // On failure after a refresh the list collapses to one marker cell, "id_error"; after a
        // failed load-more the loading marker becomes "id_no_more", which stops further end-of-list loads.
        inviteState = inviteState.copy(idList = if (refresh) listOf("id_error") else inviteState.idList.remove("id_more_loading").add("id_no_more"))
        inviteDataSource?.invalidate()
        updateLoading(LoadStatus.FAILURE)
    }

    private fun updateLoading(status: LoadStatus) {
        inviteState = inviteState.copy(loading = status)
        runOnUIThread {
            loading.value = status
        }
    }

    /**
     * A refresh with 20 records gives 20 ids plus "id_more_loading"; with 7 it gives 7 ids plus
     * "id_no_more"; with none, only "id_empty". A load-more removes the loading marker, appends
     * the new ids, raises the page and re-adds a marker by the same size rule. Beans are merged
     * into the data map by id string, which no path here clears.
     */
    private fun reducingResult(refresh: Boolean, data: List<IncomeVoiceAndVideoBean>) {
        if (refresh) {
            inviteState = if (data.isEmpty()) {
                inviteState.copy(idList = listOf("id_empty"), page = PAGE_INITIAL)
            } else {
                val idList = data.map { it.id.toString() }
                val noMore = if (data.size < 20) true else false
                inviteState.copy(
                        idList = if (noMore) idList.add("id_no_more") else idList.add("id_more_loading"),
                        page = PAGE_INITIAL,
                        data = inviteState.data.mutablePutAll(data.map { it.id.toString() to it })
                )
            }
        } else {
            inviteState = if (data.isEmpty()) {
                inviteState.copy(idList = inviteState.idList.remove("id_more_loading").add("id_no_more"))
            } else {
                val page = inviteState.page + 1
                val oldList = inviteState.idList.remove("id_more_loading")
                val newData = data.map { it.id.toString() }
                val newList = oldList.addAll(newData)
                val noMore = if (data.size < 20) true else false

                inviteState.copy(
                        idList = if (noMore) newList.add("id_no_more") else newList.add("id_more_loading"),
                        page = page,
                        data = inviteState.data.mutablePutAll(data.map { it.id.toString() to it })
                )
            }
        }
        // Invalidation comes after the state is replaced, so the next data source reads the new
        // idList.
        inviteDataSource?.invalidate()
        updateLoading(LoadStatus.SUCCESS)
    }

    private fun match1v1LogDataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return inviteState.idList.size
                    }

                    /**
                     * Clamps the range to the list bounds. superProcessCell gets the first chance
                     * to turn an id into a cell (a null result means it was not handled), for
                     * example a marker id; otherwise a VideoIncomeList cell carries the bean
                     * looked up by that id.
                     */
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        // Reads one snapshot of the state, so the ids and their beans come from
                        // the same state even if the field is replaced meanwhile.
                        val inviteState: VideoIncomeListState = this@VideoIncomeListViewModel.inviteState
                        val idList = inviteState.idList
                        return idList
                                .safelySubList(Math.max(0, start), Math.min(idList.size, start + count))
                                .map {
                                    superProcessCell(it) ?: Cell(type = ItemType.VideoIncomeList, id = it, extra = inviteState.data[it])
                                }
                    }
                }.apply { inviteDataSource = this }
            }
        }
    }
}
