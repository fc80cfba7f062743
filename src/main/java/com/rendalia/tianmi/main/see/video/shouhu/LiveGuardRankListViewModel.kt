/*
 * Keeps each room's guard rank list as an ordered list of string ids plus an id-to-member map, and
 * exposes it to Paging through a data source built per room. A request runs through the store
 * thread, and its result or error is reduced into new immutable maps. The reducer then invalidates
 * that room's data source, so Paging creates a fresh one that reads the new list. Loading status
 * is pushed to the UI thread only for first-page loads. memberList(roomNo) must be observed first,
 * so that a data source exists for the reducers to invalidate.
 */
package com.rendalia.tianmi.main.see.video.shouhu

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
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import kotlin.math.max
import kotlin.math.min

/**
 * Used both as the request size and as the "more pages" test: a page with fewer than 20 members
 * ends the list.
 */
private const val PAGE_SIZE = 20

/**
 * 直播间守护榜对应的ViewModel。
 * 处理守护榜页面展示的数据加载与状态处理，统一管理多个房间的守护列表数据（按 roomNo 区分）。
 */
class LiveGuardRankListViewModel : ViewModel() {
    /*数据加载状态*/
    val loading: MutableLiveData<Map<Int, LoadStatus>> =
        MutableLiveData()  //要观察的显示在屏幕上的数据在主线程处理，其他处理在业务线程

    /**
     * 守护榜列表的数据状态
     * Key: roomNo, Value: [LiveGuardRankListState]
     */
    var memberListState: Map<Int, LiveGuardRankListState> = emptyMap()

    /**
     * Paging 框架所需的分页数据源对象
     * Key: roomNo, Value: [XPageKeyedDataSource]
     */
    var memberListDataSource: Map<Int, XPageKeyedDataSource> = emptyMap()

    /**
     * Each call builds a new factory. The boundary callback asks for the next page only when the
     * last loaded cell is the "id_more_loading" marker.
     */
    fun memberList(roomNo: Int): LiveData<PagedList<Cell>> =
        this.memberListDataSource(roomNo).toLiveData(
            pageSize = PAGE_SIZE,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // A list ending in "id_no_more" or "id_empty" never triggers a further
                    // request.
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqMemberList(false, roomNo)
                    }
                }
            })

    /**
     * 分页查询
     */
    fun reqMemberList(initial: Boolean, roomNo: Int) {
        // Both the request and its reducers run through the store thread (runOnStoreThread here,
        // observeOnStore for the result).
        runOnStoreThread { this.internalRequestMemberList(initial, roomNo) }
    }

    /**
     * 守护榜单分页加载
     */
    private fun internalRequestMemberList(initial: Boolean, roomNo: Int) {
        reducing(initial, roomNo)
        // Examples: initial gives 1; stored page 2 gives 3; no stored state for the room gives 1.
        val page = if (initial) 1 else memberListState[roomNo]?.page?.plus(1) ?: 1
        api.guardMemberProfilePictureList(page, PAGE_SIZE, roomNo).map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<GuardInfoP>() {
                override fun onNext(t: GuardInfoP) {
                    log("LiveGuardRankListViewModel internalRequestMemberList onNext")
                    reducingResult(initial, roomNo, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial, roomNo)
                }
            })
    }

    /**
     * Later pages report no status; the trailing marker row stands in for their progress.
     */
    private fun reducing(reset: Boolean, roomNo: Int) {
        if (reset) {
            runOnUIThread {
                loading.value = loading.value.orEmpty().insertOrReplace(roomNo, LoadStatus.LOADING)
                log("LiveGuardRankListViewModel reducing $reset")
            }
        }
    }

    private fun reducingError(initial: Boolean, roomNo: Int) {
        val newState = memberListState[roomNo] ?: LiveGuardRankListState()

        // Only a failed first page resets the list to a single "id_empty" row and reports FAILURE;
        // a failed later page keeps the list, does not advance page and swaps the trailing
        // "id_more_loading" for "id_no_more", so reaching the end does not ask again.
        if (initial) {
            memberListState = memberListState.insertOrReplace(
                roomNo, newState.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    topGuardRank = emptyList(),
                    data = emptyMap()
                )
            )

            runOnUIThread {
                loading.value = loading.value.orEmpty().insertOrReplace(roomNo, LoadStatus.FAILURE)
                log("LiveGuardRankListViewModel reducingError $initial")
            }
        } else {
            memberListState = memberListState.insertOrReplace(
                roomNo, newState.copy(list = newState.list - "id_more_loading" + "id_no_more")
            )
        }

        // Does nothing if Paging has not yet created a data source for this room.
        memberListDataSource[roomNo]?.invalidate()
    }

    private fun reducingResult(initial: Boolean, roomNo: Int, wrapper: GuardInfoP) {
        // A null member list is treated like an empty page.
        val members = wrapper.guardMemberProfilePictures ?: emptyList()
        val newState = memberListState[roomNo] ?: LiveGuardRankListState()

        log("LiveGuardRankListViewModel reducingResult $initial")
        if (initial) {
            // Example: 5 members gives noMore; the list becomes ["id_guard_rank_top", ids of
            // members 2 to 5, "id_no_more"] and topGuardRank holds member 1's id. With 0 members
            // it becomes ["id_empty", "id_no_more"].
            val noMore = members.size < PAGE_SIZE
            val list = mutableListOf<String>()
            list.add(if (members.isNotEmpty()) "id_guard_rank_top" else "id_empty")
            // The first member appears only inside the top header cell, never as its own row.
            if (members.size > 1) {
                list.addAll(members.safelySubList(1, members.size).map { it.id.toString() })
            }
            list.add(if (noMore) "id_no_more" else "id_more_loading")

            memberListState = memberListState.insertOrReplace(
                roomNo, newState.copy(
                    page = 1,
                    list = list,
                    topGuardRank = members.safelySubList(0, 1).map { it.id.toString() },
                    scount = wrapper.godsGuardianNumber,
                    gcount = wrapper.guardNumber,
                    data = newState.data.mutablePutAll(members.map { it.id.toString() to it })
                )
            )
            runOnUIThread {
                loading.value = loading.value.orEmpty().insertOrReplace(roomNo, LoadStatus.SUCCESS)
                log("LiveGuardRankListViewModel reducingResult $initial")
            }
        } else {
            // Later pages append every member as a plain row, with no header split. page advances
            // only here, on success.
            val noMore = members.size < PAGE_SIZE
            val list = newState.list.toMutableList()
            // Removes one occurrence of the marker before the new rows and a new trailing marker
            // are added.
            list.remove("id_more_loading")
            list.addAll(members.map { it.id.toString() })
            list.add(if (noMore) "id_no_more" else "id_more_loading")

            memberListState = memberListState.insertOrReplace(
                roomNo, newState.copy(
                    page = newState.page + 1,
                    list = list,
                    data = newState.data.mutablePutAll(members.map { it.id.toString() to it })
                )
            )
        }

        memberListDataSource[roomNo]?.invalidate()
    }

    /**
     * Paging calls create() again after each invalidate(). Each new source replaces the old one in
     * memberListDataSource, so the reducers always invalidate the current source.
     */
    private fun memberListDataSource(roomNo: Int): DataSource.Factory<Int, Cell> =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val ds = object : XPageKeyedDataSource() {
                    // The count includes marker rows such as the header, "id_empty" and the
                    // trailing more/no-more row.
                    override fun totalCount(): Int = memberListState[roomNo]?.list?.size ?: 0

                    override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
                        val state = memberListState[roomNo]
                        val rank = state?.list ?: emptyList()

                        // The range is clamped to the list bounds. Each id goes first to
                        // superProcessCell; only when that returns null is it mapped here. The top
                        // marker becomes a GuardTop header from scount, gcount and the top
                        // member's data. Any other id becomes a rank row whose extra is its
                        // member, or null if the id is missing from data.
                        return rank.safelySubList(
                            max(0, startPosition),
                            min(rank.size, startPosition + loadCount)
                        ).map { id ->
                            superProcessCell(id) ?: when (id) {
                                "id_guard_rank_top" -> Cell(
                                    ItemType.liveGuardRankTop,
                                    id,
                                    extra = GuardTop(
                                        state?.scount ?: 0,
                                        state?.gcount ?: 0,
                                        state?.topGuardRank?.mapNotNull { state.data[it] }
                                            ?: emptyList())
                                )

                                else -> Cell(
                                    ItemType.liveGuardRank,
                                    id,
                                    extra = state?.data?.get(id)
                                )
                            }
                        }
                    }
                }
                // Registering here is what lets the reducers reach this instance.
                memberListDataSource = memberListDataSource.insertOrReplace(roomNo, ds)
                return ds
            }
        }
}
