/*
 * Keeps a separate member list for each room number, fetches it page by page from the live room
 * user list API, and exposes it to the paging library. Calls to req run internalRequest on the
 * store thread. internalRequest updates the state before the request and again when the result or
 * error arrives. Each update swaps in a new LiveMemberListState in membersState, then
 * notifyStateInvalidate posts the load status and invalidates that room's data source so it
 * reloads from the new list. Lists hold string keys, which are member ids plus marker keys, and
 * loadRange turns each key into a Cell.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist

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
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.replaceIfExist
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import io.reactivex.disposables.Disposable

/**
 * 直播间成员列表
 */
class LiveMemberList3ViewModel : ViewModel() {

    private var delayRefreshTask: Disposable? = null

    // 对应的房间各自管理

    internal var membersState = emptyMap<Int, LiveMemberListState>()
    /**
     * Holds the latest data source the factory created for each room, so a state change can
     * invalidate exactly that one.
     */
    val membersDataSource = mutableMapOf<Int, XPageKeyedDataSource>()

    /**
     * Like totalCount and memberAvatars, this is keyed by room number; each update posts a whole
     * new map rather than changing the old one.
     */
    private val loadings = MutableLiveData<Map<Int, LoadStatus>>()
    val totalCount = MutableLiveData<Map<Int, Int>>()
    val memberAvatars = MutableLiveData<Map<Int, List<RoomMemberViewersBean.ContentBean>>>()

    /**
     * The status is posted before the invalidate, so observers see it change alongside the list
     * rebuild.
     */
    private fun notifyStateInvalidate(roomNo: Int) {
        membersState[roomNo]?.loading?.let { loading ->
            loadings.postValue(loadings.value?.replaceIfExist(roomNo) {
                loading
            })
        }
        membersDataSource[roomNo]?.invalidate()
    }

    /**
     * The boundary callback only asks for a new page when the last loaded cell is the
     * "id_more_loading" marker, so a list ending in "id_no_more", "id_empty" or "id_error" stops
     * paging.
     */
    fun members(roomNo: Int): LiveData<PagedList<Cell>> {
        return membersDataSource(roomNo).toLiveData(pageSize = 10, boundaryCallback = object :
            PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if (itemAtEnd.id == "id_more_loading") {
                    req(initial = false, roomId = 0, roomNo = roomNo)
                }
            }
        })
    }

    /**
     * Running on the store thread keeps reads and writes of membersState on the same thread as the
     * observeOnStore result callbacks.
     */
    fun req(initial: Boolean, roomId: Int, roomNo: Int) {
        runOnStoreThread {
            internalRequest(initial, roomId, roomNo)
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread; it sets this room's entry to
     * IDLE and returns the map shared by all rooms.
     */
    fun loading(roomNo: Int): MutableLiveData<Map<Int, LoadStatus>> {
        loadings.setValue((loadings.value ?: emptyMap()).mutablePutAll(listOf(roomNo to LoadStatus.IDLE)))
        return loadings
    }

    fun tryRequestNewAvatarInfo(roomId: Int, roomNo: Int) {
    }

    /**
     * Adds one to the room's stored total, treating a missing total as 0, so 4 becomes 5 and no
     * entry becomes 1.
     */
    fun appendJoinedMember(roomNo: Int, member: RoomMemberViewersBean.ContentBean) {
        totalCount.value?.get(roomNo)
            .let { it ?: 0 }
            .inc()
            .let { Math.max(0, it) }
            .let { updateTotalCount(roomNo, it) }
    }

    fun removeJoinedMember(roomNo: Int, memberId: Int) {
    }

    private fun updateTotalCount(roomNo: Int, total: Int) {
        (totalCount.value ?: emptyMap()).insertOrReplace(roomNo, total)
            .let { totalCount.postValue(it) }
    }

    /**
     * Only the first page replaces the avatar list; later pages leave it unchanged.
     */
    private fun updateMemberAvatars(initial: Boolean, roomNo: Int, t: RoomMemberViewersBean) {
        if (initial) {
            (memberAvatars.value ?: emptyMap())
                .insertOrReplace(roomNo, t.content ?: emptyList())
                .let { memberAvatars.postValue(it) }
        }
    }

    // 真正去请求
    private fun internalRequest(initial: Boolean, roomId: Int, roomNo: Int) {
        // A new request is dropped while the room's current status counts as refreshing.
        if (membersState[roomNo]?.loading?.isRefreshing() == true) {
            return
        }

        // 按当前是否是初始加载来 reduce 状态。
        reducing(initial, roomNo)

        // 开始请求
        val page = if (initial) {
            // A load-more asks for the stored page plus one: after the first page (page 1) it
            // requests page 2. The stored page only advances when that page returns data.
            1
        } else {
            (membersState[roomNo]?.page ?: 1) + 1
        }
        val body = ApiArgs.get().liveMemberList(roomId.toString(), roomNo.toString(), page.toString(), "10")
        api.liveRoomUserListV2(body)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<RoomMemberViewersBean>() {
                override fun onNext(t: RoomMemberViewersBean) {
                    // The list state is reduced first, which also invalidates the data source; the
                    // avatars and total are posted after that.
                    reducingResult(initial, roomNo, t.content ?: emptyList())
                    updateMemberAvatars(initial, roomNo, t)
                    updateTotalCount(roomNo, t.totalElements)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial, roomNo)
                }
            })
    }

    /**
     * Only an initial load is marked LOADING; a load-more keeps the current status.
     */
    private fun reducing(initial: Boolean, roomNo: Int) {
        if (initial) {
            membersState = membersState.insertOrReplace(roomNo, (membersState[roomNo] ?: LiveMemberListState()).copy(
                loading = LoadStatus.LOADING
            ))
        }
    }

    /**
     * If the first page fails, the list becomes a single error marker. If a later page fails, the
     * loaded items stay and the trailing loading marker becomes "id_no_more", which ends paging.
     */
    private fun reducingError(initial: Boolean, roomNo: Int) {
        if (initial) {
            membersState = membersState.insertOrReplace(roomNo, (membersState[roomNo] ?: LiveMemberListState()).copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE
            ))
        } else {
            val old = membersState[roomNo] ?: LiveMemberListState()
            membersState = membersState.insertOrReplace(roomNo, old.copy(
                list = old.list.remove("id_more_loading").add("id_no_more"),
                loading = LoadStatus.FAILURE
            ))
        }
        notifyStateInvalidate(roomNo)
    }

    private fun reducingResult(initial: Boolean, roomNo: Int, data: List<RoomMemberViewersBean.ContentBean>) {
        if (initial) {
            if (data.isEmpty()) {
                membersState = membersState.insertOrReplace(roomNo, (membersState[roomNo] ?: LiveMemberListState()).copy(
                    page = 1,
                    list = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                ))
            } else {
                // With a page size of 10, 7 items give 7 ids plus "id_no_more", while 10 items
                // give 10 ids plus "id_more_loading".
                val noMoreData = data.size < LiveMemberListState.MEMBER_PAGE_SIZE
                membersState = membersState.insertOrReplace(roomNo, (membersState[roomNo] ?: LiveMemberListState()).copy(
                    page = 1,
                    list = (if (noMoreData) {
                        data.map { item -> item.id.toString() }.add("id_no_more")
                    } else {
                        data.map { item -> item.id.toString() }.add("id_more_loading")
                    }),
                    data = emptyMap<String, RoomMemberViewersBean.ContentBean>().mutablePutAll(data.map { it.id.toString() to it }),
                    loading = LoadStatus.SUCCESS
                ))
            }
        } else {
            // An empty later page ends paging and leaves page unchanged.
            if (data.isEmpty()) {
                membersState = membersState.insertOrReplace(roomNo, (membersState[roomNo] ?: LiveMemberListState()).copy(
                    list = membersState[roomNo]?.list?.remove("id_more_loading")?.add("id_no_more") ?: listOf("id_no_more")
                ))
            } else {
                // New ids go before a fresh loading marker no matter how many came back, so paging
                // only stops once a later page comes back empty.
                val old = membersState[roomNo] ?: LiveMemberListState()
                membersState = membersState.insertOrReplace(roomNo, old.copy(
                    page = old.page + 1,
                    list = old.list.remove("id_more_loading").addAll(data.map { it.id.toString() }).add("id_more_loading"),
                    data = old.data.mutablePutAll(data.map { it.id.toString() to it })
                ))
            }
        }
        notifyStateInvalidate(roomNo)
    }

    /**
     * Every call to create makes a new source that reads membersState at load time and records
     * itself for later invalidation.
     */
    private fun membersDataSource(roomNo: Int): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    /**
                     * This count includes marker keys as well as member ids.
                     */
                    override fun totalCount(): Int = membersState[roomNo]?.list?.size ?: 0

                    /**
                     * The range is clamped to the list: with 12 keys, start 10 and count 10 give
                     * keys 10 to 11.
                     */
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        // Takes one snapshot so the keys and the member map come from the same
                        // state.
                        val results = membersState
                        val list = results[roomNo]?.list ?: emptyList()
                        return list
                            .safelySubList(Math.max(0, start), Math.min(list.size, start + count))
                            .map { key ->
                                superProcessCell(key) ?: Cell(ItemType.liveMember, key, extra = results[roomNo]?.data?.get(key))
                            }
                    }
                }.also {
                    membersDataSource[roomNo] = it
                }
            }
        }
    }
}
