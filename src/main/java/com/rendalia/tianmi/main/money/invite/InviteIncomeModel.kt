/*
 * Builds a paged list of invited users for one list type from an immutable InviteState. Requests
 * run on the store thread. Each result is reduced into a new state copy holding the page number,
 * the ordered row ids and the beans by id. The newest data source is then invalidated so paging
 * rebuilds its rows from that state. The id list mixes roomNo strings with marker ids for loading,
 * no more, empty and error. Reaching the loading marker at the list end requests the next page,
 * and status changes go out through loading on the UI thread.
 */
package com.rendalia.tianmi.main.money.invite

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
import com.rendalia.tianmi.bean.personal.InviteUserBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import kotlin.math.max
import kotlin.math.min

class InviteIncomeModel(private val type: Int) : ViewModel() {
    /**
     * Holds the source most recently created by the factory, so the reducers can invalidate the
     * one paging currently uses.
     */
    var inviteDataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    var inviteState = InviteState()
    /**
     * The page size of 20 matches the request size and the noMore threshold below. Its initial key
     * is null.
     */
    val inviteList: LiveData<PagedList<Cell>> = inviteDataSource().toLiveData(
        20,
        null,
        object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // The loading placeholder reached the end, fetch the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    reqInvite(false)
                }
            }

        }
    )

    /**
     * With initial true the list restarts at page 1. Otherwise the page after the last loaded one
     * is requested.
     */
    fun reqInvite(initial: Boolean) {
        runOnStoreThread {
            internalRequestInvite(initial)
        }
    }

    private fun internalRequestInvite(initial: Boolean) {
        if (isRefreshing(inviteState.loading)) return
        reducing(initial, type)
        // Example: after pages 1 to 3 loaded, page is 3 and this asks for 4. Page only advances in
        // reducingResult, so a failed request does not skip a page.
        val page = if (initial) 1 else inviteState.page + 1
        api.inviteDetailList(page, 20, type)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<InviteUserBean>>() {
                override fun onNext(t: List<InviteUserBean>) {
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial, type)
                }
            })
    }

    /**
     * Only the first load publishes LOADING. Later pages show progress through the loading marker
     * row.
     */
    private fun reducing(initial: Boolean, type: Int) {
        if (initial) {
            updateLoading(type, LoadStatus.LOADING)
        }
    }

    private fun reducingError(initial: Boolean, type: Int) {
        inviteState = with(inviteState) {
            // The list becomes a single error row on the first load. On a later page the items
            // shown before stay and the loading row becomes a "no more" row.
            copy(
                idList = if (initial) listOf("id_error")
                else inviteState.idList.remove("id_more_loading").add("id_no_more")
            )
        }
        // Rebuilds the list so it shows the error or no-more row.
        inviteDataSource?.invalidate()
        updateLoading(type, LoadStatus.FAILURE)
    }

    private fun updateLoading(type: Int, state: LoadStatus) {
        // Setting a LiveData value directly must happen on the main thread, hence the post.
        runOnUIThread {
            loading.value = state
        }
    }


    private fun reducingResult(initial: Boolean, data: List<InviteUserBean>) {
        if (initial) {
            // An empty first page becomes a single empty-marker row, and page is reset to 1.
            inviteState = if (data.isEmpty()) {
                with(inviteState) {
                    copy(
                        page = 1,
                        idList = listOf("id_empty")
                    )
                }
            } else {
                // Example: 20 beans append the loading marker so scrolling fetches more. 13 beans
                // append the no-more marker.
                val noMore = data.size < 20
                with(inviteState) {
                    copy(
                        page = 1,
                        idList = data.map { it.roomNo.toString() }.run {
                            if (noMore) add("id_no_more") else add("id_more_loading")
                        },
                        data = data.map { it.roomNo.toString() to it }
                            .let { inviteState.data.mutablePutAll(it) }
                    )
                }
            }
        } else {
            // An empty later page only swaps the loading marker for the no-more marker. Page stays
            // unchanged.
            inviteState = if (data.isEmpty()) {
                with(inviteState) {
                    copy(
                        idList = inviteState.idList.remove("id_more_loading")
                            .add("id_no_more")
                    )
                }
            } else {
                val noMore = data.size < 20
                // The new ids are appended after the old rows with the loading marker removed. A
                // marker is then re-added based on noMore.
                val page = inviteState.page + 1
                with(inviteState) {
                    copy(
                        page = page,
                        idList = inviteState.idList.remove("id_more_loading")
                            .addAll(data.map { it.roomNo.toString() }).run {
                                if (noMore) add("id_no_more") else add("id_more_loading")
                            },
                        data = data.map { it.roomNo.toString() to it }
                            .let { inviteState.data.mutablePutAll(it) }
                    )
                }
            }
        }
        // Invalidation makes paging create a new source, which reads the state just assigned.
        inviteDataSource?.invalidate()
        updateLoading(type, LoadStatus.SUCCESS)
    }


    /**
     * Each create returns a new source and records it in inviteDataSource for later invalidation.
     */
    private fun inviteDataSource() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val dataSource = object : XPageKeyedDataSource() {
                // Counts marker ids as rows too, so an empty or error list still has one row.
                override fun totalCount(): Int {
                    return inviteState.idList.size
                }

                override fun loadRange(start: Int, count: Int): List<Cell> {
                    // Reads one snapshot so the whole range comes from a single state, even if a
                    // reducer replaces inviteState meanwhile.
                    val inviteState = inviteState
                    // Clamps the bounds to the list. Marker ids are turned into cells by
                    // superProcessCell. Other ids become inviteToday cells carrying the bean
                    // looked up by id.
                    return inviteState.idList.safelySubList(max(0, start), min(inviteState.idList.size, start + count)).map { id ->
                        superProcessCell(id) ?: Cell(
                            type = ItemType.inviteToday,
                            id = id,
                            extra = inviteState.data[id]
                        )
                    }

                }

            }
            inviteDataSource = dataSource
            return dataSource
        }
    }


}
