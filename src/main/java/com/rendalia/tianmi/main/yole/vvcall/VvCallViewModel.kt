/*
 * Keeps a paged list of call members built from an immutable state holding ordered row ids, an
 * id-to-bean map, the last loaded page and a load status. Requests hop to the store thread, fetch
 * 20 members per page on IO and deliver on main. Each result replaces the state with a copy and
 * invalidates the current data source, so the paged list reloads from the new ids. Marker ids such
 * as "id_more_loading" sit in the list as extra rows, and the loading LiveData mirrors the state's
 * status.
 */
package com.rendalia.tianmi.main.yole.vvcall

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
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.peer1v1.MemberCallBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.api
import kotlin.math.max
import kotlin.math.min

class VvCallViewModel : ViewModel() {
    val loading: MutableLiveData<LoadStatus> = MutableLiveData()

    var vvCallState = VvCallState()
    var vvCallDataSource: XPageKeyedDataSource? = null

    /**
     * The next page is fetched only when the last loaded row is the "id_more_loading" marker; a
     * list ending in "id_no_more", "id_empty" or "id_error" stops further requests.
     */
    val callMemberList: LiveData<PagedList<Cell>> = vvCallDataSoureFactory().toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.id) {
                reqVvCallMemberList(false)
            }
        }
    })

    private fun vvCallDataSoureFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            // Each data source reads vvCallState at load time and is kept in vvCallDataSource, so
            // notifyStateInvalidate invalidates the newest one.
            val dataSource = object : XPageKeyedDataSource() {
                override fun totalCount(): Int = vvCallState.list.size

                override fun loadRange(start: Int, count: Int): List<Cell> {
                    val list = vvCallState.list
                    // The range is clamped to the list, e.g. start 40, count 20 with 45 ids gives
                    // ids 40 to 44. A cell from superProcessCell wins; otherwise the id becomes a
                    // video call cell carrying its bean from the map.
                    return list.safelySubList(max(0, start), min(list.size, start + count)).map {
                        superProcessCell(it) ?: Cell(ItemType.videoCall, it, extra = vvCallState.data[it])
                    }
                }
            }
            vvCallDataSource = dataSource
            return dataSource
        }
    }

    fun reqVvCallMemberList(initial: Boolean) {
        runOnStoreThread {
            internalRequestCallMemberList(initial)
        }
    }

    private fun internalRequestCallMemberList(initial: Boolean) {
        // Only an initial request sets LOADING (see reducing), so this check reads whatever status
        // the state last held.
        if (vvCallState.loading.isRefreshing()) return

        reducing(initial)

        // Initial loads restart at page 1; otherwise the stored page is advanced, e.g. page 2
        // requests page 3.
        val page = if (initial) {
            1
        } else {
            vvCallState.page + 1
        }

        api.queryCallMemberList(page, 20).map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<List<MemberCallBean>>() {
                override fun onNext(t: List<MemberCallBean>) {
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }

    private fun reducingError(initial: Boolean) {
        // A failed first load replaces the whole list with the error row; a failed later load
        // swaps the more-loading marker for "id_no_more", ending paging.
        vvCallState = if (initial) {
            vvCallState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            vvCallState.copy(list = vvCallState.list.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            vvCallState = vvCallState.copy(loading = LoadStatus.LOADING)
            loading.postValue(vvCallState.loading)
        }
    }

    private fun reducingResult(initial: Boolean, data: List<MemberCallBean>) {
        vvCallState = if (initial) {
            if (data.isEmpty()) vvCallState.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            else {
                // A page shorter than 20 is treated as the last one, e.g. 12 members end the list
                // with "id_no_more".
                val noMore = data.size < 20

                vvCallState.copy(
                    page = 1,
                    list = data.map { it.memberId.toString() }.run { if (noMore) add("id_no_more") else add("id_more_loading") },
                    data = vvCallState.data.mutablePutAll(data.map { it.memberId.toString() to it }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty later page keeps the page number and the status, and only ends paging.
            if (data.isEmpty()) vvCallState.copy(list = vvCallState.list.remove("id_more_loading").add("id_no_more"))
            else {
                // The marker is removed before appending and added back at the end, so the
                // boundary callback meets it again once the new rows are shown.
                vvCallState.copy(
                    page = vvCallState.page + 1,
                    list = vvCallState.list.remove("id_more_loading").addAll(data.map { it.memberId.toString() }).add("id_more_loading"),
                    data = vvCallState.data.mutablePutAll(data.map { it.memberId.toString() to it })
                )
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        vvCallDataSource?.invalidate()
        // Posting happens only when the status differs from the LiveData's current value, which
        // may not yet reflect a post still pending.
        if (loading.value != vvCallState.loading) {
            loading.postValue(vvCallState.loading)
        }
    }
}
