/*
 * Keeps the remind list as one immutable DynaRemindState and feeds it to a Paging 2 PagedList.
 * requestDynaRemind moves the work to a worker thread, which fetches a page of 20 and reduces the
 * result or error into a new state copy. It then invalidates the current data source, and the
 * factory builds a fresh source that reads rows straight from that state. Marker ids such as
 * "id_more_loading" sit in the row list, and the boundary callback fetches the next page when that
 * marker is the last item loaded. The load status is mirrored into the loading LiveData.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Collections
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.main.dynamic.ItemType
import com.rendalia.tianmi.tools.Util

class DynaRemindViewModel :ViewModel() {

    /**
     * Holds the latest source built by the factory. It stays null until paging first creates one,
     * so an invalidate before then does nothing.
     */
    var dynaRemindDataSource: XPageKeyedDataSource? = null
    val loading: MutableLiveData<LoadStatus> = MutableLiveData()
    /**
     * Each reducer replaces this whole and never changes it in place. The data source reads it
     * whenever it loads a range.
     */
    var dynaRemindState: DynaRemindState = DynaRemindState()
    val dataList: LiveData<PagedList<Cell>>

    init {
        // reaching the "more loading" placeholder triggers the next page
        val boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // Only the marker starts a fetch. Once it is replaced by "id_no_more" or "id_error",
            // no more pages are requested.
            override fun onItemAtEndLoaded(itemAtEnd: Cell) { if ("id_more_loading" == itemAtEnd.id) requestDynaRemind(false) }
        }

        dataList = dynaRemindDataSourceFactory().toLiveData(pageSize = 20, boundaryCallback = boundaryCallback)
    }
    fun requestDynaRemind(initial: Boolean) {
        Util.runOnWorkThread {
            requesDynaRemindList(initial)
        }
    }

    private fun reducing(initial: Boolean) {
        // Only an initial load marks the status LOADING, and an append leaves the status as it
        // was.
        if (initial) {
            val fresh = dynaRemindState.copy(loading = LoadStatus.LOADING)
            dynaRemindState = fresh
            loading.postValue(fresh.loading)
        }
    }

    private fun requesDynaRemindList(initial: Boolean) {
        if (isRefreshing(dynaRemindState.loading)) return
        reducing(initial)
        // For example, with page 3 stored, a load-more requests page 4. The stored page only moves
        // forward once that page's data arrives.
        val page = if (initial) 1 else dynaRemindState.page + 1
        getApi2().dynamicMessageList(page, 20, object : ApiRespListener<PageResult<DynamicMessageDto>>() {
            override fun onSuccess(t: PageResult<DynamicMessageDto>) {
                // A null content counts as an empty page. Both outcomes go back to a worker thread
                // before they touch state.
                Util.runOnWorkThread { reducingResult(initial, t.content?: emptyList()) }
            }
            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread { reducingError(initial) }
            }
        })

    }

    internal fun reducingError(initial: Boolean) {
        val fresh = if (initial) {
            // A failed first load replaces all rows with the single "id_error" marker. A failed
            // append keeps the loaded rows and ends them with "id_no_more", which stops paging.
            dynaRemindState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            val newList = Collections.add(Collections.remove(dynaRemindState.list, "id_more_loading"), "id_no_more")
            dynaRemindState.copy(list = newList, loading = LoadStatus.FAILURE)
        }

        dynaRemindState = fresh
        notifyStateInvalidate()
    }

    internal fun reducingResult(initial: Boolean, data: List<DynamicMessageDto>) {
        val fresh = if (initial) {
            if (data.isEmpty()) {
                dynaRemindState.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // For example, 12 items give 12 ids plus "id_no_more", and exactly 20 give 20 ids
                // plus "id_more_loading". insertOrReplace merges into the old map, so DTOs from
                // before a refresh stay in data even when their ids leave the list.
                val isNoMore = data.size < 20
                dynaRemindState.copy(
                    page = 1,
                    list = if (isNoMore) Collections.add(data.map(DynamicMessageDto::id).map(Long::toString), "id_no_more") else Collections.add(data.map(DynamicMessageDto::id).map(Long::toString), "id_more_loading"),
                    data = Collections.insertOrReplace(dynaRemindState.data, data.map { d -> d.id.toString() to d }),
                    loading = LoadStatus.SUCCESS)
            }
        } else {
            // An empty append swaps the marker for "id_no_more" and leaves page and loading
            // unchanged.
            if (data.isEmpty()) {
                val newList = Collections.add(Collections.remove(dynaRemindState.list, "id_more_loading"), "id_no_more")
                dynaRemindState.copy(list = newList)
            } else {
                // The page moves forward from the stored value, for example from 2 to 3. Here the
                // list always ends with "id_more_loading", even after a short page, so paging asks
                // once more and only an empty reply ends the list.
                val newPage = dynaRemindState.page + 1
                val newList1 = Collections.add(Collections.addAll(Collections.remove(dynaRemindState.list, "id_more_loading"), data.map(DynamicMessageDto::id).map(Long::toString)), "id_more_loading")
                dynaRemindState.copy(
                    page = newPage,
                    list = newList1,
                    data = Collections.insertOrReplace(dynaRemindState.data, data.map { d -> d.id.toString() to d })
                )
            }
        }

        dynaRemindState = fresh
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidation makes paging call create() again, so the new source sees the state just
        // assigned. The status is posted only when it differs from the LiveData's current value.
        dynaRemindDataSource?.invalidate()
        if (loading.value != dynaRemindState.loading) loading.postValue(dynaRemindState.loading)
    }
    private fun dynaRemindDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // Each source reads dynaRemindState at load time instead of keeping its own copy.
                // The factory stores the source so the next invalidate reaches it.
                val fresh = object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return dynaRemindState.list.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> = dynaRemindState.list.run {
                        // The bounds are clamped to the list. For example, 25 ids with start 20
                        // and count 20 give ids 20 to 24.
                        val from = Math.max(0, start)
                        val to = Math.min(this.size, start + count)
                        val kyes = with(Paging2) { safelySubList(from, to) }
                        kyes.map {
                            // A non-null cell from Paging2.superProcessCell wins. Otherwise a DTO
                            // of type 2 becomes REMIND_GIFT, and every other id becomes
                            // REMIND_NORMAL with its DTO, or null when data has no DTO for it.
                            Paging2.superProcessCell(it) ?: when(dynaRemindState.data[it]?.type){
                                2 -> Cell(ItemType.REMIND_GIFT, it, dynaRemindState.data[it])
                                else -> Cell(ItemType.REMIND_NORMAL, it, dynaRemindState.data[it])
                            }
                        }
                    }

                }
                dynaRemindDataSource = fresh
                return fresh
            }

        }
    }

}
