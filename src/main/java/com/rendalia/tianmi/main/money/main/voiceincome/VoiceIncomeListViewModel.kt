package com.rendalia.tianmi.main.money.main.voiceincome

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
import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.safelySubList

import kotlin.math.max
import kotlin.math.min

/**
 * Holds one paged income list whose entries are the id strings in inviteState; type is passed
 * unchanged to every incomeList request.
 */
class VoiceIncomeListViewModel(private val type: Int) : ViewModel() {
    /**
     * Month filter of the most recent request; replies whose own timeParam differs from this field
     * are ignored.
     */
    var timeParam: String? = null
    val loading = MutableLiveData<LoadStatus>()
    /**
     * Replaced as a whole through copy on the store thread, never edited in place; the data
     * sources read whichever snapshot is current when they load.
     */
    var inviteState = VocieIncomeListState()
    /**
     * Set each time the factory creates a source; invalidating it makes Paging call create again,
     * so this always points at the newest source.
     */
    var inviteDataSource: XPageKeyedDataSource? = null

    /**
     * All state changes run on the store thread, so the checks and copies in the request and its
     * replies do not interleave.
     */
    fun reqMatchLogList(timeParam: String?, initial: Boolean) {
        runOnStoreThread {
            internalRequestMatchLogList(timeParam, initial)
        }
    }

    private fun internalRequestMatchLogList(timeParam: String?, initial: Boolean) {
        // While an initial load is LOADING, load-more calls from the boundary callback are dropped;
        // a new initial request (another month, a pull-to-refresh) still goes ahead.
        if (!initial && inviteState.loading.isRefreshing) return
        // Set before the call goes out, so any reply still in flight for the previous month fails
        // the check in onNext or onError.
        this.timeParam = timeParam
        reducing(initial)
        // For example, with a stored page of 3, a load-more asks for page 4; an initial load
        // always asks for page 1.
        val page = if (initial) 1 else inviteState.page + 1
        val observable = api.incomeList(type, timeParam, page, 20).map(ApiResultMapTransformer())
        observable.subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<List<IncomeVoiceAndVideoBean>>() {
                    override fun onNext(it: List<IncomeVoiceAndVideoBean>) {
                        // A reply for a month that another request has since replaced is dropped.
                        if (timeParam != this@VoiceIncomeListViewModel.timeParam) return
                        reducingResult(initial, it)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (timeParam != this@VoiceIncomeListViewModel.timeParam) return
                        reducingError(initial)
                    }
                })
    }

    private fun reducing(initial: Boolean) {
        if (initial) updateLoading(LoadStatus.LOADING)
    }

    private fun reducingError(initial: Boolean) {
        // An initial failure replaces the whole id list with the error placeholder; a load-more
        // failure keeps the rows already shown and ends them with "id_no_more".
        inviteState = inviteState.copy(
                idList = if (initial) listOf("id_error") else inviteState.idList.remove("id_more_loading").add("id_no_more")
        )
        // The state is copied before invalidating, so the new data source reads the error list and
        // not the old one.
        inviteDataSource?.invalidate()
        updateLoading(LoadStatus.FAILURE)
    }

    /**
     * The state copy happens on the calling store thread, while the LiveData is set on the UI
     * thread.
     */
    private fun updateLoading(status: LoadStatus) {
        inviteState = inviteState.copy(loading = status)
        runOnUIThread { loading.value = status }
    }

    private fun reducingResult(initial: Boolean, data: List<IncomeVoiceAndVideoBean>) {
        if (initial) {
            inviteState = if (data.isEmpty()) {
                inviteState.copy(
                        page = PAGE_INITIAL,
                        idList = listOf("id_empty")
                )
            } else {
                // A full page of 20 rows means more may follow. For example, 13 rows give those 13
                // ids plus "id_no_more", and 20 rows give 20 ids plus "id_more_loading".
                val noMore = data.size < 20
                inviteState.copy(
                        page = PAGE_INITIAL,
                        idList = data.map { it.id.toString() }.let { if (noMore) it.add("id_no_more") else it.add("id_more_loading") },
                        data = inviteState.data.mutablePutAll(data.map { it.id.toString() to it })
                )
            }
        } else {
            // An empty load-more leaves page unchanged and only swaps the trailing placeholder for
            // "id_no_more".
            inviteState = if (data.isEmpty()) {
                inviteState.copy(
                        idList = inviteState.idList.remove("id_more_loading").add("id_no_more")
                )
            } else {
                // For example, with 40 ids plus "id_more_loading" and 7 new rows, the result is 47
                // ids plus "id_no_more", and page goes up by one.
                val noMore = data.size < 20
                inviteState.copy(
                        page = inviteState.page + 1,
                        idList = inviteState.idList.remove("id_more_loading").addAll(data.map { it.id.toString() })
                                .let { if (noMore) it.add("id_no_more") else it.add("id_more_loading") },
                        data = inviteState.data.mutablePutAll(data.map { it.id.toString() to it })
                )
            }
        }
        inviteDataSource?.invalidate()
        updateLoading(LoadStatus.SUCCESS)
    }

    private fun match1v1LogDataSource() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
            // The count includes the trailing placeholder id, so the list shows it as a row.
            override fun totalCount() = inviteState.idList.size

            override fun loadRange(start: Int, count: Int): List<Cell> {
                // Read once so that idList and data come from the same snapshot, even if
                // inviteState is replaced during the load.
                val state = inviteState
                val idList = state.idList
                // Bounds are clamped: with 22 ids, start 15 and count 20 give ids 15 to 21. Ids
                // that superProcessCell handles become its cell; the others become rows carrying
                // their bean from data.
                return idList.safelySubList(max(0, start), min(idList.size, start + count)).map { id ->
                    id.superProcessCell() ?: Cell(
                            type = ItemType.VoiceIncomeList,
                            id = id,
                            extra = state.data[id]
                    )
                }
            }
        }.also { inviteDataSource = it }
    }

    /**
     * The page size of 20 matches the size requested from the API and the noMore threshold.
     */
    val matchLogList: LiveData<PagedList<Cell>> = match1v1LogDataSource().toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                // Reaching the "loading more" placeholder requests the next page
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // It reuses the current timeParam field, so the next page is fetched for the
                    // month being shown.
                    if ("id_more_loading" == itemAtEnd.id) reqMatchLogList(timeParam, false)
                }
            }
    )
}
