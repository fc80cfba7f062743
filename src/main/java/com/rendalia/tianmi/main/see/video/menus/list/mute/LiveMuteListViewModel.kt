/*
 * Keeps the muted-member list of each live room as immutable per-room snapshots and shows it as a
 * paged list. `reqBlackedList` runs on the store thread and requests one page of 20. The reducers
 * then rebuild that room's id list and member map, adding a trailing marker id. They then
 * invalidate the room's latest data source, so the paging library reloads rows from the new
 * snapshot. The boundary callback starts the next page when the last loaded row is the
 * "id_more_loading" marker. `reqCancelMute` removes an id from the snapshot once the server call
 * succeeds.
 */
package com.rendalia.tianmi.main.see.video.menus.list.mute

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
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

/**
 * 直播间禁言列表
 */
class LiveMuteListViewModel : ViewModel() {

    /**
     * Room number to snapshot; the reducers replace the whole map rather than editing it, so data
     * sources read a consistent state.
     */
    var blackedListsState = mapOf<Int, BlackedListsState>()
    /**
     * Room number to the newest data source that the factory created, kept so the reducers can
     * invalidate it.
     */
    var contactFollowsDataSource = mapOf<Int, XPageKeyedDataSource>()
    val loading = MutableLiveData<Map<Int, LoadStatus>>()
    val totalCount = MutableLiveData<Map<Int, Int>>()

    /**
     * Each call builds a new LiveData over a factory that reads the shared snapshot. Reaching the
     * end only triggers a request when the last row is the load-more marker, so the "id_no_more",
     * "id_empty" and "id_error" markers end paging.
     */
    fun contactFollows(roomNo: Int): LiveData<PagedList<Cell>> {
        return blackedListsDataState(roomNo).toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqBlackedList(false, roomNo)
                    }
                }
            }
        )
    }

    /**
     * @param initial 是否初始/下拉刷新（false即上拉加载更多）
     */
    fun reqBlackedList(initial: Boolean, roomNo: Int) {
        runOnStoreThread {
            internalRequestBlackedList(initial, roomNo)
        }
    }

    private fun internalRequestBlackedList(initial: Boolean, roomNo: Int) {
        // While this room's status counts as refreshing, any new request is dropped, including a
        // load-more.
        if (loading.value?.get(roomNo)?.isRefreshing() == true) return
        // Only a refresh posts LOADING, so a load-more sets no status before its result.
        reducing(initial, roomNo)

        // A refresh asks for page 1; otherwise it asks for the stored page plus one, which is 1
        // for a room with no snapshot.
        val page = if (initial) 1 else (blackedListsState[roomNo]?.page ?: 0) + 1
        api.shutUpInfoList(roomNo,page, 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<BlackListBean>() {
                override fun onNext(t: BlackListBean) {
                    reducingResult(initial,roomNo, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial,roomNo)
                }
            })
    }

    private fun reducingError(initial: Boolean,roomNo: Int) {
        // On failure a refresh leaves one "id_error" marker; a load-more keeps its rows and swaps the
        // trailing loader marker for "id_no_more", which stops further paging.
        val state = blackedListsState[roomNo] ?: BlackedListsState()
        blackedListsState = blackedListsState.insertOrReplace(roomNo,
            state.copy(list = if (initial) listOf("id_error") else state.list.remove("id_more_loading").add("id_no_more"))
        )
        contactFollowsDataSource[roomNo]?.invalidate()
        loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, LoadStatus.FAILURE))
    }

    private fun reducing(initial: Boolean, roomNo: Int) {
        if (initial) {
            loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, LoadStatus.LOADING))
        }
    }

    private fun reducingResult(initial: Boolean, roomNo: Int, wrapper: BlackListBean) {
        // A null `content` is treated like an empty page.
        val content = wrapper.content ?: listOf()
        val state = blackedListsState[roomNo] ?: BlackedListsState()
        if (initial) {
            blackedListsState = if (content.isEmpty()) {
                blackedListsState.insertOrReplace(roomNo,
                    state.copy(page = 1, list = listOf("id_empty"))
                )
            } else {
                //是否最后已全部加载
                val isNoMore = content.size < 20
                blackedListsState.insertOrReplace(roomNo,
                    state.copy(
                        page = 1,
                        list = content.map { it.memberId.toString() }
                            .let {
                                if (isNoMore) {
                                    it.add("id_no_more")
                                } else {
                                    it.add("id_more_loading")
                                }
                            },
                        data = mapOf<String, BlackListBean.ContentBean>().mutablePutAll(content.map { it.memberId.toString() to it })
                    )
                )
            }
        } else {
            // A load-more never checks for fewer than 20 rows. It always re-adds the loader
            // marker, so paging stops only when a later page comes back empty.
            blackedListsState = if (content.isEmpty()) {
                blackedListsState.insertOrReplace(roomNo,
                    state.copy(list = state.list.remove("id_more_loading").add("id_no_more"))
                )
            } else {
                blackedListsState.insertOrReplace(roomNo,
                    state.copy(
                        page = state.page + 1,
                        list = state.list.remove("id_more_loading").addAll(content.map { it.memberId.toString() }).add("id_more_loading"),
                        data = state.data.mutablePutAll(content.map { it.memberId.toString() to it })
                    )
                )
            }
        }
        // Invalidating makes the factory create a fresh source, which re-reads the snapshot just
        // written.
        contactFollowsDataSource[roomNo]?.invalidate()
        loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, LoadStatus.SUCCESS))
    }

    /**
     *超管取消禁言
     */
    private fun internalSuperAdminRemovedItem(memberId: String, roomNo: Int) {
        // Only the id is removed from the list; its entry in `data` stays.
        val state = blackedListsState[roomNo] ?: BlackedListsState()
        blackedListsState = blackedListsState.insertOrReplace(roomNo,
            state.copy(list = state.list.remove(memberId))
        )
        notifyStateInvalidate(roomNo)
    }

    private fun notifyStateInvalidate(roomNo: Int) {
        contactFollowsDataSource[roomNo]?.invalidate()
        if (loading.value != blackedListsState[roomNo]?.loading) {
            blackedListsState[roomNo]?.loading?.also {
                loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, it))
            }
        }
    }

    /**
     * 超管取消禁言
     */
    fun reqCancelMute(memberId: String, roomNo: Int){
        // The callback runs on the main thread, and nothing happens on error, so the list keeps
        // the member.
        api.cancelShutUp(roomNo,memberId)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO().observeOnMain()
            .subscribe(object :ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    internalSuperAdminRemovedItem(memberId, roomNo)
                }
            })
    }

    /**
     * Every source that `create` returns serves rows straight from the snapshot current at the
     * time of each call. It does not cache them.
     */
    private fun blackedListsDataState(roomNo: Int): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return blackedListsState[roomNo]?.list?.size ?: 0
                    }

                    /**
                     * The range is clamped to the list. For example, start 20 with count 20 on a
                     * 25-id list yields ids 20 to 24.
                     */
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val state = blackedListsState[roomNo]
                        val list = state?.list ?: listOf()
                        return list
                            .safelySubList(max(0, start), min(list.size, start + count))
                            .map { superProcessCell(it) ?: Cell(ItemType.muteed, it, extra = state?.data?.get(it)) }
                    }
                }.also {
                    // Only the most recently created source per room is kept, and it replaces the
                    // one before it.
                    contactFollowsDataSource = contactFollowsDataSource.insertOrReplace(roomNo,it)
                }
            }
        }
    }
}
