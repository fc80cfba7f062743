/*
 * Drives a national-day screen: a header info bean plus a paged CP list built from one immutable
 * ListState. getZqCpList fetches a page; the result is folded into nationalDayCpBeanState on a
 * work thread. The current data source is then invalidated, and loading is updated on the UI
 * thread. The paged LiveData only reads that state, so each invalidation rebuilds cells from it.
 * Reaching the "id_more_loading" cell requests the next page with the last memberId.
 */
package com.rendalia.tianmi.main.hd.guoqing.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.ListState
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.appendData
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.queryOver
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.safelySubList
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayCpBean
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBean
import com.rendalia.tianmi.main.hd.ItemType
import com.rendalia.tianmi.main.hd.guoqing.HDStyleHelper
import com.rendalia.tianmi.tools.Util

class NationalDayHomeViewModel : ViewModel() {

    val nationalDayInfoBeanLiveData = MutableLiveData<NationalDayInfoBean>()

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Remembered so the boundary callback can request later pages for the same member.
     */
    private var memberId = 0

    /**
     * Replaced by the factory each time it creates a source; the reducers invalidate it so the
     * PagedList reloads from the new state.
     */
    var nationalDayListDataSource: XPageKeyedDataSource? = null

    /**
     * Ordered ids (including marker ids such as "id_empty") plus a cpId-to-bean map; the reducers
     * always replace it whole through copy, never mutate it.
     */
    var nationalDayCpBeanState = ListState<NationalDayCpBean>()

    val nationalDayCpBeanListCall: LiveData<PagedList<Cell>> = nationalDayCpBeanListDataSource().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // the "loading more" footer became visible: fetch the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    getZqCpList(false, memberId)
                }
            }
        }
    )

    fun getCpFirstPage() {
        api2.getCpFirstPage(object : ApiRespListener<NationalDayInfoBean>() {
            override fun onSuccess(t: NationalDayInfoBean) {
                // The style is set before the value is published, so observers run with it already
                // applied.
                HDStyleHelper.setHdStyle(t)
                nationalDayInfoBeanLiveData.value = t
            }
        })
    }

    fun getZqCpList(initial: Boolean, memberId: Int) {
        this.memberId = memberId
        // memberId is stored before this check, so a skipped call still changes the member used by
        // later boundary callbacks.
        if (loading.value.isRefreshing) {
            return
        }
        Util.runOnUIThread { loading.value = LoadStatus.LOADING }
        // Example: with state page 3, a non-initial call requests page 4. The page only advances
        // on a non-empty result, so a failed page is requested again with the same number.
        val page = if (initial) 1 else (nationalDayCpBeanState.page + 1)
        api2.getNationalDayCpList(
            page,
            20,
            memberId,
            object : ApiRespListener<List<NationalDayCpBean>?>() {
                override fun onSuccess(t: List<NationalDayCpBean>?) {
                    Util.runOnWorkThread {
                        reduceOnNext(initial, t ?: emptyList())
                    }
                }
                override fun onFailure(e: Throwable) {
                    Util.runOnWorkThread {
                        if (initial) {
                            // Only an initial failure reaches the listener's default failure
                            // handling; later pages just update state and status.
                            super.onFailure(e)
                        }
                        reduceOnError(initial)
                    }
                }
            }
        )
    }

    private fun reduceOnError(initial: Boolean) {
        nationalDayCpBeanState = if (initial) {
            // The list collapses to the single empty-marker id while the existing bean map is
            // kept.
            nationalDayCpBeanState.copy(page = 1, list = listOf("id_empty"))
        } else {
            val data = nationalDayCpBeanState.list.queryOver()
            nationalDayCpBeanState.copy(list = data)
        }
        // The state is replaced before invalidating, so the new source reads the updated list.
        nationalDayListDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    private fun reduceOnNext(initial: Boolean, data: List<NationalDayCpBean>) {
        nationalDayCpBeanState = if (initial) {
            if (data.isEmpty()) {
                nationalDayCpBeanState.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = emptyMap()
                )
            } else {
                // The list and map are rebuilt from scratch; associateBy keeps the last bean when
                // two share a cpId.
                nationalDayCpBeanState.copy(
                    page = 1,
                    list = emptyList<String>().appendData(
                        data = data,
                        id = { it.cpId }
                    ),
                    data = emptyMap<String, NationalDayCpBean>() + data.associateBy { it.cpId }
                )
            }
        } else {
            // An empty later page leaves page unchanged, so the next fetch asks for the same
            // number again.
            if (data.isEmpty()) {
                nationalDayCpBeanState.copy(
                    page = nationalDayCpBeanState.page,
                    list = nationalDayCpBeanState.list.queryOver()
                )
            } else {
                // The map is merged with +, so a cpId seen again overwrites the older bean.
                nationalDayCpBeanState.copy(
                    page = nationalDayCpBeanState.page + 1,
                    list = nationalDayCpBeanState.list.appendData(
                        data = data,
                        id = { it.cpId }
                    ),
                    data = nationalDayCpBeanState.data + data.associateBy { it.cpId }
                )
            }
        }
        nationalDayListDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }

    private fun nationalDayCpBeanListDataSource() =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> =
                object : XPageKeyedDataSource() {
                    override fun totalCount() = nationalDayCpBeanState.list.size
                    // The range is clamped to the list: with 25 ids, start 20 and size 20, ids 20
                    // to 24 are returned.
                    override fun loadRange(startPosition: Int, requestedLoadSize: Int): List<Cell> =
                        nationalDayCpBeanState.list.safelySubList(
                            Math.max(0, startPosition),
                            Math.min(nationalDayCpBeanState.list.size, startPosition + requestedLoadSize)
                        ).map {
                            // Ids that superProcessCell does not handle become item cells, with
                            // the bean looked up by id (null if the map lacks it).
                            Paging2.superProcessCell(it)
                                ?: Cell(ItemType.nationalDayHomeItem, it, nationalDayCpBeanState.data[it])
                        }
                }.also { nationalDayListDataSource = it }
        }
}
