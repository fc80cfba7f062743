/*
 * Keeps a paged list of a room's VIP viewers, with state stored per room number so one ViewModel
 * can serve several rooms. Each room's state holds an ordered id list (member ids plus placeholder
 * ids), the last page loaded, the member beans by id and a total. memberListVip builds the
 * LiveData whose data source reads cells straight from that state, and reaching the loading
 * placeholder at the end requests the next page. A request runs through runOnStoreThread, and its
 * result or error rewrites the room's state before invalidating that room's data source, so the
 * rebuilt list sees the new ids; it then posts updated loading and total-count maps.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.annotation.SuppressLint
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
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.self

import kotlin.math.max
import kotlin.math.min

@SuppressLint("CheckResult")
class LiveMemberListVip3ViewModel : ViewModel() {

    /**
     * Loading status and total count are maps keyed by room number, so each post copies the
     * current map with one room's entry changed.
     */
    val loading = MutableLiveData<Map<Int, LoadStatus>>()
    val totalCount = MutableLiveData<Map<Int, Int>>()

    /**
     * Holds the most recent source created for each room, so later invalidate calls reach the list
     * being shown.
     */
    var memberListVipDataSource: Map<Int, XPageKeyedDataSource> = emptyMap()
    var memberListVipState: Map<Int, LiveMemberList3State> = emptyMap()

    /**
     * The page size of 20 matches the page size passed to the request and the full-page check in
     * reducingResult.
     */
    fun memberListVip(roomId: Int, roomNo: Int, roomOwnerId: Int): LiveData<PagedList<Cell>> {
        return memberListDataSource(roomNo).toLiveData(
                pageSize = 20,
                boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                    override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                        // Only the "id_more_loading" placeholder triggers a next page; a list
                        // ending in "id_no_more", "id_error" or "id_empty" stops paging.
                        if ("id_more_loading" == itemAtEnd.id) {
                            reqMemberListVip(false, roomId, roomNo, roomOwnerId)
                        }
                    }
                })
    }

    fun reqMemberListVip(initial: Boolean, roomId: Int, roomNo: Int, roomOwnerId: Int) {
        runOnStoreThread {
            internalRequestMemberListVip(initial, roomId, roomNo, roomOwnerId)
        }
    }

    private fun internalRequestMemberListVip(initial: Boolean, roomId: Int, roomNo: Int, roomOwnerId: Int) {
        // Returns early while the room's status counts as refreshing, so a new request is not sent
        // over one that is still loading.
        if (loading.value?.get(roomNo)?.isRefreshing() == true) return

        reducing(initial, roomNo)

        // Example: with state at page 2 the request asks for page 3; with no state for the room it
        // asks for page 1.
        val page = if (initial) 1 else (memberListVipState[roomNo]?.page ?: 0) + 1

        api.liveRoomMemberVipList(roomId, roomNo, page, 20).map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<RoomMemberViewersBean>() {
                    override fun onNext(wrapper: RoomMemberViewersBean) {
                        reducingResult(initial, roomNo, roomOwnerId, wrapper)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(initial, roomNo)
                    }
                })
    }

    /**
     * Only initial loads record the analytics event and set LOADING; later-page requests leave the
     * status unchanged.
     */
    private fun reducing(initial: Boolean, roomNo: Int) {
        if (initial) {
            analytics("videobroadcast_online_refresh")
            loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.LOADING))
        }
    }

    /**
     * An initial-load error replaces the whole id list with a single placeholder; a later-page
     * error keeps the loaded members and ends the list with the no-more placeholder.
     */
    private fun reducingError(initial: Boolean, roomNo: Int) {
        // If initial is `true` use error place holder, or use no more place holder.

        val state = memberListVipState[roomNo] ?: LiveMemberList3State()

        // Example: a later-page error turns [a, b, "id_more_loading"] into [a, b, "id_no_more"],
        // which stops further page requests.
        memberListVipState = memberListVipState.insertOrReplace(roomNo, state.copy(
                list = if (initial) listOf("id_error")
                else state.list.remove("id_more_loading").add("id_no_more")))
        memberListVipDataSource[roomNo]?.invalidate()

        loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.FAILURE))
        // The total is posted only when it differs from the value already shown, and not at all
        // when the room has no state.
        if (totalCount.value?.get(roomNo) != memberListVipState[roomNo]?.totalCount) {
            memberListVipState[roomNo]?.totalCount?.let {
                totalCount.postValue((totalCount.value ?: emptyMap()).insertOrReplace(roomNo, it))
            }
        }
    }

    private fun reducingResult(initial: Boolean, roomNo: Int, roomOwnerId: Int, wrapper: RoomMemberViewersBean) {
        // A null content is treated as an empty page.
        val result = wrapper.content ?: emptyList()

        val state = memberListVipState[roomNo] ?: LiveMemberList3State()

        if (!initial) {
            // A later page adds its ids between the old ones and a new trailing "id_more_loading"
            // and merges its beans by id; only an empty page ends the list, so a short page still
            // leads to one more request.
            memberListVipState = when {
                result.isEmpty() -> memberListVipState.insertOrReplace(roomNo, state
                        .copy(list = state.list.remove("id_more_loading").add("id_no_more")))
                else -> memberListVipState.insertOrReplace(roomNo, state
                        .copy(page = state.page + 1,
                                list = state.list.remove("id_more_loading")
                                        .run { addAll(result.map { it.id.toString() }) }
                                        .add("id_more_loading"),
                                data = state.data.mutablePutAll(result.map { it.id.toString() to it })))
            }
        } else {
            // An empty first page shows "id_empty", preceded by "id_join_vip" for a viewer who is
            // neither VIP nor the room owner, and sets the total to 0.
            if (result.isEmpty()) {
                val isViewerVip = self().vipLevel > 0
                val isRoomOwner = self().id == roomOwnerId
                var list = listOf("id_empty")
                if (!isViewerVip && !isRoomOwner) {
                    list = list.add(0, "id_join_vip")
                }
                memberListVipState = memberListVipState.insertOrReplace(roomNo, state.copy(
                        page = 1, list = list, totalCount = 0))
            } else {
                // Example: 12 results end the list with "id_no_more"; 20 results end it with
                // "id_more_loading".
                val noMore = result.size < 20

                var dataIds = result.map { it.id.toString() }

                val isViewerVip = self().vipLevel > 0
                val isRoomOwner = self().id == roomOwnerId
                if (!isViewerVip && !isRoomOwner) {
                    dataIds = dataIds.add(0, "id_join_vip")
                }
                // An initial load replaces the data map and resets page to 1, dropping any pages
                // loaded before.
                memberListVipState = memberListVipState.insertOrReplace(roomNo, state.copy(
                        page = 1,
                        list = if (noMore) dataIds.add("id_no_more")
                        else dataIds.add("id_more_loading"),
                        data = emptyMap<String, RoomMemberViewersBean.ContentBean>()
                                .mutablePutAll(result.map { it.id.toString() to it }),
                        totalCount = wrapper.totalElements))
            }
        }

        memberListVipDataSource[roomNo]?.invalidate()

        loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.SUCCESS))

        if (totalCount.value?.get(roomNo) != memberListVipState[roomNo]?.totalCount) {
            memberListVipState[roomNo]?.totalCount?.let {
                totalCount.postValue((totalCount.value ?: emptyMap()).insertOrReplace(roomNo, it))
            }
        }
    }

    /**
     * Paging calls create again after each invalidate, so every reload builds a new source that
     * reads the current state.
     */
    private fun memberListDataSource(roomNo: Int): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val factory = object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        // The count includes placeholder ids as well as member ids.
                        return memberListVipState[roomNo]?.list?.size ?: 0
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val state = memberListVipState[roomNo]
                        val list = state?.list ?: emptyList()
                        // Bounds are clamped to the list; e.g. with 25 ids, start 20 and count 20
                        // give ids 20 to 24.
                        return list.safelySubList(max(0, start), min(list.size, start + count))
                                .map { item ->
                                    superProcessCell(item) ?: when (item) {
                                        "id_join_vip" -> Cell(ItemType.liveJoinVip, item)
                                        else -> Cell(ItemType.liveMember2, item, null, state?.data?.get(item))
                                    }
                                }
                    }
                }
                memberListVipDataSource = memberListVipDataSource.insertOrReplace(roomNo, factory)
                return factory
            }
        }
    }

}
