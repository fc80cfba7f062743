/*
 * Keeps a paged blacklist of room members as an immutable state snapshot: an ordered list of id
 * strings, plus a map from member id to bean. Requests run on the store thread, fetch a page on
 * IO, and fold the result or error into a fresh state copy. Every state change invalidates the
 * current data source, so the paging list rebuilds from the snapshot. The id list ends with a
 * sentinel for loading-more, no-more, error or empty. Reaching the loading-more sentinel fetches
 * the next page, and unblocking a member drops its id.
 */
package com.rendalia.tianmi.main.see.video.menus.list.black

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import kotlin.math.max
import kotlin.math.min

class LiveBlackListViewModel : ViewModel() {
    val loading = MutableLiveData<LoadStatus>()
    /**
     * Replaced wholesale through copy, never mutated in place, and read by LiveDataSource whenever
     * the paging library loads.
     */
    var blackedListsState = BlackedListsState()
    /**
     * Holds the most recently created source so notifyStateInvalidate can invalidate it.
     */
    var contactFollowsDataSource: XPageKeyedDataSource? = null
    val contactFollows: LiveData<PagedList<Cell>> = blackedListsDataState().toLiveData(20, boundaryCallback = object :
        PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            // Reaching the trailing loading placeholder requests the next page
            if (ITEM_ID_MORE_LOADING == itemAtEnd.id) {
                reqBlackedList(false)
            }
        }
    })
    fun reqBlackedList(initial: Boolean) {
        runOnStoreThread { internalRequestBlackedList(initial) }
    }

    private fun internalRequestBlackedList(refresh: Boolean) {
        // Drops the request when the current loading status counts as refreshing under
        // isRefreshing.
        if (blackedListsState.loading.isRefreshing()) return
        reducing(refresh)
        // A refresh always asks for page 1; otherwise it asks for one past the last loaded page,
        // so with page 2 stored it requests page 3.
        var page = 1
        if (!refresh) {
            page = blackedListsState.page + 1
        }
        api.memberBlackList(ApiArgs.get().blackList(page, PAGE_SIZE)).map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnStore().subscribe(
                object : ObserverAdapter<BlackListBean>() {
                    override fun onNext(t: BlackListBean) {
                        reducingResult(refresh, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(refresh)
                    }
                }
            )
    }

    private fun reducingError(refresh: Boolean) {
        // A failed refresh replaces the whole list with the error sentinel, while a failed
        // follow-up page keeps loaded ids and appends the no-more sentinel.
        var copy = if (refresh) {
            blackedListsState.copy(list = listOf(ITEM_ID_ERROR), loading = LoadStatus.FAILURE)
        } else {
            blackedListsState.copy(
                list = blackedListsState.list.add(ITEM_ID_NO_MORE),
                loading = LoadStatus.FAILURE
            )
        }
        blackedListsState = copy
        notifyStateInvalidate()
    }

    /**
     * Only a refresh publishes LOADING; follow-up pages leave the status as it was.
     */
    private fun reducing(refresh: Boolean) {
        if (refresh) {
            blackedListsState = blackedListsState.copy(loading = LoadStatus.LOADING)
            loading.postValue(blackedListsState.loading)
        }
    }

    private fun reducingResult(refresh: Boolean, wrapper: BlackListBean) {
        val contentBeans = wrapper.content ?: listOf()
        if (refresh) {
            if (contentBeans.isEmpty()) {
                blackedListsState = blackedListsState.copy(
                    page = 1, list = listOf(ITEM_ID_EMPTY), loading = LoadStatus.SUCCESS
                )
            } else {
                // A page shorter than PAGE_SIZE is taken as the last one, so 12 results end with
                // the no-more sentinel while exactly 20 end with loading-more.
                val noMoreData = contentBeans.size < PAGE_SIZE
                // Beans are merged into the existing map keyed by member id string; the map is not
                // cleared on refresh, only the id list is reset.
                blackedListsState = blackedListsState.let {
                    it.copy(
                        page = 1, list = contentBeans.map { it.memberId.toString() }.let {
                            if (noMoreData) it.add(ITEM_ID_NO_MORE)
                            else it.add(ITEM_ID_MORE_LOADING)
                        }, data = it.data.mutablePutAll(contentBeans.map { it.memberId.toString() to it }),
                        loading = LoadStatus.SUCCESS
                    )
                }
            }
        } else {
            // An empty follow-up page swaps the trailing loading sentinel for no-more, which stops
            // further boundary requests.
            if (contentBeans.isEmpty()) {
                blackedListsState = blackedListsState.let {
                    it.copy(list = it.list.remove(ITEM_ID_MORE_LOADING).add(ITEM_ID_NO_MORE))
                }
            } else {
                // Unlike a refresh, a short follow-up page still ends with loading-more, so the
                // end is only detected when a later page comes back empty.
                blackedListsState = blackedListsState.let {
                    val page = it.page + 1
                    it.copy(
                        page = page,
                        list = it.list.remove(ITEM_ID_MORE_LOADING)
                            .addAll(contentBeans.map { it.memberId.toString() })
                            .add(ITEM_ID_MORE_LOADING),
                        data = it.data.mutablePutAll(contentBeans.map { it.memberId.toString() to it })
                    )
                }
            }
        }
        notifyStateInvalidate()
    }

    /**
     * Removes the id from the ordering only; its bean stays in the data map.
     */
    private fun internalSuperAdminRemovedItem(item: String) {
        this.blackedListsState = this.blackedListsState.copy(
            list = this.blackedListsState.list.remove(item)
        )
        notifyStateInvalidate()
    }

    /**
     * Invalidating makes the paging library create a new LiveDataSource over the new snapshot;
     * loading is posted only when its value differs.
     */
    private fun notifyStateInvalidate() {
        contactFollowsDataSource?.invalidate()
        if (loading.value != this.blackedListsState.loading) loading.postValue(this.blackedListsState.loading)
    }

    private inner class LiveDataSource : XPageKeyedDataSource() {
        override fun totalCount(): Int = blackedListsState.list.size
        /**
         * Clamps the requested range to the list, so start 40 and count 20 over 45 ids yields ids
         * 40 to 44.
         */
        override fun loadRange(start: Int, count: Int): List<Cell> {
            return blackedListsState.list.safelySubList(
                max(0, start), min(blackedListsState.list.size, start + count)
            ).map {
                // When superProcessCell returns null, the id becomes a blacked cell carrying its
                // bean from the data map.
                superProcessCell(it)
                    ?: Cell(ItemType.blacked, it, extra = blackedListsState.data.get(it))
            }
        }
    }


    private fun blackedListsDataState(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // Each new source is remembered so the next invalidate reaches the live one.
                return LiveDataSource().also { contactFollowsDataSource = it }
            }
        }
    }
    fun getRemoveBalcked(memberId: String){
        // On success the id is dropped locally without refetching; no onError override here, so a
        // failure leaves the list as it was.
        api.roomCancelBlackUser(ApiArgs.get().getBlackUserParams(self().roomNo.toString(), memberId, "1")).compose(
            ApiResultComposeTransformer<ApiResult<*>>()
        ).subscribeOnIO().observeOnStore().subscribe(object :ObserverAdapter<ApiResult<*>>(){
            override fun onNext(t: ApiResult<*>) {
                showToast(R.string.unblocked)
                internalSuperAdminRemovedItem(memberId)
            }
        })
    }

    /**
     * The sentinel ids share one list with member id strings, so they are told apart only by these
     * values.
     */
    private companion object {
        const val PAGE_SIZE = 20
        const val ITEM_ID_MORE_LOADING = "id_more_loading"
        const val ITEM_ID_NO_MORE = "id_no_more"
        const val ITEM_ID_ERROR = "id_error"
        const val ITEM_ID_EMPTY = "id_empty"
    }
}
