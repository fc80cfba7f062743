/*
 * Keeps the invite list as an immutable state (page, ordered id list, id-to-bean map, load status)
 * and shows it through a Paging LiveData whose data source reads rows from the current state.
 * Requests fetch pages of 20 from the API and turn each reply into a new state copy. Every state
 * change invalidates the data source so the pager re-reads the list, and the load status is posted
 * to `loading`. Marker ids such as "id_more_loading" sit in the list beside member ids; reaching
 * "id_more_loading" at the end asks for the next page, and approving an application removes that
 * member's id.
 */
package com.rendalia.tianmi.main.see.video.si

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

/**
 * 邀请列表
 */
class LivePrivateInviteListViewModel : ViewModel() {
    /**
     * Mirrors the state's load status for observers; written only by `reducing` and
     * `notifyStateInvalidate`.
     */
    val loading = MutableLiveData<LoadStatus>()
    /**
     * Replaced as a whole through `copy` and never changed in place; the data source reads it on
     * every load.
     */
    var livePrivateInviteListsState = LivePrivateInviteListsState()
    /**
     * Set by the factory each time it creates a source, so `invalidate` always reaches the newest
     * one.
     */
    var livePrivateInviteListsDataSource: XPageKeyedDataSource? = null
    /**
     * The page size matches the API page size of 20. A new page is requested only when the last
     * loaded row is the "id_more_loading" marker.
     */
    val livePrivateInviteLists: LiveData<PagedList<Cell>> = livePrivateInviteListsDataSource().toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.id) {
                reqPrivateInviteList(false)
            }
        }
    })

    fun reqPrivateInviteList(initial: Boolean) {
        runOnStoreThread {
            internalRequestPrivateInviteList(initial)
        }
    }

    private fun internalRequestPrivateInviteList(initial: Boolean) {
        // While `isRefreshing` reports the current status as in progress, no second request is
        // started.
        if (isRefreshing(livePrivateInviteListsState.loading)) {
            return
        }
        reducing(initial)
        // A load-more after page 3 asks for page 4; an initial request always asks for page 1.
        val nextPage = if (!initial) livePrivateInviteListsState.page + 1 else 1
        val observable = api.roomPrivateQueryApplyJoinList(nextPage, 20).map(ApiResultMapTransformer())
        observable.subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<List<RoomMemberViewersBean.ContentBean>>() {
                    override fun onNext(t: List<RoomMemberViewersBean.ContentBean>) {
                        reducingResult(initial, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(initial)
                    }
                })
    }

    /**
     * Only an initial request marks LOADING; a load-more keeps the previous status.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            livePrivateInviteListsState = livePrivateInviteListsState.copy(loading = LoadStatus.LOADING)
            loading.postValue(livePrivateInviteListsState.loading)
        }
    }

    private fun reducingError(initial: Boolean) {
        livePrivateInviteListsState = if (initial) {
            // On an initial failure the whole list becomes the error sentinel. On a load-more
            // failure, rows already shown are kept and "id_more_loading" becomes "id_no_more".
            livePrivateInviteListsState.copy(loading = LoadStatus.FAILURE, list = listOf("id_error"))
        } else {
            livePrivateInviteListsState.copy(loading = LoadStatus.FAILURE, list = livePrivateInviteListsState.list.remove("id_more_loading").add("id_no_more"))
        }
        notifyStateInvalidate()
    }


    /**
     * The marker is picked from the size of the first page. Twelve rows give twelve ids plus
     * "id_no_more". Exactly twenty give "id_more_loading", and if the next page comes back empty
     * that marker becomes "id_no_more".
     */
    private fun reducingResult(initial: Boolean, data: List<RoomMemberViewersBean.ContentBean>) {

        if (initial) {
            // 第一次请求
            if (data.isEmpty()) {
                // 无数据
                livePrivateInviteListsState = livePrivateInviteListsState.copy(loading = LoadStatus.SUCCESS, page = 1, list = listOf("id_empty"))
            } else {
                // 有数据
                livePrivateInviteListsState = livePrivateInviteListsState.copy(loading = LoadStatus.SUCCESS, page = 1,
                        list = if (data.size < 20) data.map { it.id.toString() }.add("id_no_more") else data.map { it.id.toString() }.add("id_more_loading"),
                        data = livePrivateInviteListsState.data.mutablePutAll(data.map { it.id.toString() to it }))
            }
        } else {
            // 加载更多
            if (data.isEmpty()) {
                // Page stays unchanged, so a later retry asks for the same next page.
                livePrivateInviteListsState = livePrivateInviteListsState.copy(list = livePrivateInviteListsState.list.remove("id_more_loading").add("id_no_more"))
            } else {
                // The page advances by one, and the new ids go before a fresh "id_more_loading"
                // marker, so the next visit to the list end fetches another page. Beans are merged
                // into the map, and old entries are kept.
                livePrivateInviteListsState = livePrivateInviteListsState.copy(
                        page = livePrivateInviteListsState.page + 1,
                        list = livePrivateInviteListsState.list.remove("id_more_loading").addAll(data.map { it.id.toString() }).add("id_more_loading"),
                        data = livePrivateInviteListsState.data.mutablePutAll(data.map { it.id.toString() to it })
                )
            }
        }

        notifyStateInvalidate()
    }

    /**
     * Every `create` builds a source over whatever state is current at that moment.
     */
    private fun livePrivateInviteListsDataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val newLivePrivateInviteListDataSource = object : XPageKeyedDataSource() {
                    // The count includes the marker ids, so the pager shows them as rows.
                    override fun totalCount(): Int = livePrivateInviteListsState.list.size

                    // The range is clamped to the list. With 25 ids, start 20 and count 20 read
                    // ids 20 to 24. Ids that `superProcessCell` does not handle become invite
                    // cells whose extra is the bean from the map.
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val list = livePrivateInviteListsState.list
                        return list
                                .safelySubList(max(0, start), min(list.size, start + count))
                                .map { id ->
                                    superProcessCell(id)
                                            ?: Cell(id = id, type = ItemType.invites, extra = livePrivateInviteListsState.data[id])
                                }
                    }
                }
                livePrivateInviteListsDataSource = newLivePrivateInviteListDataSource
                return newLivePrivateInviteListDataSource
            }
        }
    }


    /**
     * Invalidating makes the pager call the factory again, and the new source sees the latest
     * state. The status is posted only when it differs from the current value.
     */
    private fun notifyStateInvalidate() {
        livePrivateInviteListsDataSource?.invalidate()
        if (loading.value != livePrivateInviteListsState.loading) {
            loading.postValue(livePrivateInviteListsState.loading)
        }
    }


    /**
     * Only `onNext` is overridden, so the list changes only after a successful reply.
     */
    fun getApplyJoinPass(memberId: String) {
        val body = ApiArgs.get().buildApplyJoinPassParams(memberId)
        api.roomPrivateApplyJoinPass(body)
                .compose(ApiResultComposeTransformer<ApiResult<*>>())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onNext(t: ApiResult<*>) {
                        internalSuperAdminRemovedItem(memberId)
                    }
                })
    }

    private fun internalSuperAdminRemovedItem(data: String) {
        // Only the id leaves the list; its bean stays in the map.
        livePrivateInviteListsState = livePrivateInviteListsState.copy(list = livePrivateInviteListsState.list.remove(data))
        notifyStateInvalidate()
    }
}
