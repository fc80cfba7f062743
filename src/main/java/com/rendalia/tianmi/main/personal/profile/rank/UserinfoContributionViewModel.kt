/*
 * Keeps contribution ranking state for each room and rank type and exposes it as paged lists.
 * reqRank runs on the store thread, marks the key LOADING, calls the gift contribution API, and
 * turns the result or error into a new immutable LiveRankState stored under key(roomNo, type).
 * Each state change invalidates the data source registered for that key, so Paging builds a fresh
 * one from the factory, which reads the latest state. The loading LiveData mirrors each key's
 * status for observers. A key's state holds an ordered id list, the top-three ids and a map from
 * id to RankInfo.
 */
package com.rendalia.tianmi.main.personal.profile.rank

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
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.bean.studio.gift.ContributionBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class UserinfoContributionViewModel : ViewModel() {
    /**
     * Builds the key for every state map; for example, room 12 with type 1 gives "12-1".
     */
    fun key(roomNo: Int, type: Int) = "$roomNo-$type"

    /**
     * Each call builds a new factory and LiveData with pages of 20 cells. Data sources created by
     * the factory register themselves under the key and replace earlier ones.
     */
    fun rank(roomNo: Int, type: Int): LiveData<PagedList<Cell>> =
        rankDataSource(roomNo, type).toLiveData(
            pageSize = 20
            , boundaryCallback = object: PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    if("id_more_loading" == itemAtEnd.id) {
                        return
                    }
                }
            }
            )
    /**
     * 当前的排行状态，以 `key(roomNo, type)` 为键
     */
    var rankState = mapOf<String, LiveRankState>()
    /**
     * Holds the latest data source created for each key; only that one is invalidated when state
     * changes.
     */
    var rankDataSource = mapOf<String, XPageKeyedDataSource>()
    /**
     * Holds the load status for each key. It is posted from the store thread and delivered to
     * observers on the main thread.
     */
    val loading = MutableLiveData<Map<String, LoadStatus>>()

    /**
     * 请求排行列表数据，每次使用新的状态，并调整分页列表
     */
    fun reqRank(roomNo: Int, type: Int) {
        runOnStoreThread { internalRequestRank(true, roomNo, type) }
    }

    /**
     * 请求排行列表数据，继续使用既有状态
     * @param initial 开始一个新的状态（当前状态使用新的取代）。如果开始了一个新的请求，`loading` 其对应状态会进入 `LOADING`
     */
    private fun internalRequestRank(initial: Boolean, roomNo: Int, type: Int) {
        // A request is dropped while isRefreshing reports the key's current status as refreshing,
        // so overlapping requests for one key do not race.
        if(rankState[key(roomNo, type)]?.loading.isRefreshing()) {
            return
        }
        reducing(initial, roomNo, type)
        api.giftContributionList(ApiArgs.get().giftContributionListParams(type.toString(), roomNo.toString()))
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(
                    object : ObserverAdapter<ContributionBean>() {
                        override fun onNext(t: ContributionBean) {
                            reducingResult(initial, roomNo, type, t)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            reducingError(initial, roomNo, type)
                        }
                    }
                )
    }

    /**
     * 开始一个新的状态（当前状态使用新的取代），如果开始了一个新的请求，`loading` 其对应状态会进入 `LOADING`。
     */
    private fun reducing(initial: Boolean, roomNo: Int, type: Int) {
        if(initial) {
            var newRankState = rankState[key(roomNo, type)] ?: LiveRankState()
            newRankState = newRankState.copy(loading = LoadStatus.LOADING)
            rankState = rankState.insertOrReplace(key(roomNo, type), newRankState)
            loading.postValue((loading.value ?: mapOf()).insertOrReplace(key(roomNo, type), LoadStatus.LOADING))
        }
    }

    private fun reducingError(initial: Boolean, roomNo: Int, type: Int) {
        var newRankState = rankState[key(roomNo, type)] ?: LiveRankState()
        // The list collapses to a single marker, "id_error" for an initial request and
        // "id_no_more" otherwise, while top3 and data stay as they were.
        newRankState = newRankState.copy(list = listOf(
            if(initial) "id_error"
            else "id_no_more"), loading = LoadStatus.FAILURE)
        rankState = rankState.insertOrReplace(key(roomNo, type), newRankState)

        notifyStateInvalidate(roomNo, type)
    }

    private fun reducingResult(initial: Boolean, roomNo: Int, type: Int, wrapper: ContributionBean) {
            val rankInfoMap = wrapper.giveInfos?.map { RankInfo.from(it) }
            val list = rankInfoMap?.map { it.receiveMemberId.toString() } ?: emptyList()
            var newRankState = rankState[key(roomNo, type)] ?: LiveRankState()
            // Only initial results change the state; otherwise the state is left as it is, but
            // invalidation still runs.
            if(initial) {
                rankState = if(rankInfoMap.isNullOrEmpty()) {
                    rankState.insertOrReplace(key(roomNo, type), newRankState.copy(page = 1,
                        list = listOf("id_empty"), loading = LoadStatus.SUCCESS))
                } else {
                    // The first three ids go to top3, and the rest follow an "id_top" header and
                    // end with "id_no_more". For example, ids a,b,c,d,e give top3 [a,b,c] and the
                    // list [id_top,d,e,id_no_more]; two ids give top3 [a,b] and the list
                    // [id_top,id_no_more].
                    rankState.insertOrReplace(key(roomNo, type), newRankState
                        .copy(page = 1,
                        list = list.subList(
                                    min(3, list.size),
                                    max(min(3, list.size), list.size))
                                .add(0, "id_top")
                                .add("id_no_more"),
                        top3 = list.subList(0, min(3, list.size)),
                        data = newRankState.data.mutablePutAll(
                            rankInfoMap?.map {
                                // Each RankInfo is put into the existing data map, keyed by its
                                // member id as a string.
                                it.receiveMemberId.toString() to it
                            } ?: emptyList()
                        ),
                        loading =  LoadStatus.SUCCESS))
                }
            }
            notifyStateInvalidate(roomNo, type)
    }

    /**
     * 通知 `dataset` 失效，针对相关视图，及要在某方面触发视图刷新的
     */
    private  fun notifyStateInvalidate(roomNo: Int, type: Int) {
        // Invalidating makes Paging call create again, which rebuilds the cells from the current
        // rankState.
        rankDataSource[key(roomNo, type)]?.invalidate()
        // 仅当 `loading` 中的状态与 `rankState` 中的不一致时才更新
        if(loading.value?.get(key(roomNo, type)) != rankState[key(roomNo, type)]?.loading) {
            rankState[key(roomNo, type)]?.also {
                loading.postValue((loading.value ?: mapOf()).insertOrReplace(key(roomNo, type), it.loading))
            }
        }
    }

    /**
     * 构建排行的分页数据源工厂，依照状态 `rankState` 及相关数据输出数据
     */
    private fun rankDataSource(roomNo: Int, type: Int) = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val ds = object : XPageKeyedDataSource() {
                override fun totalCount() =
                    rankState[key(roomNo, type)]?.list?.size ?: 0

                override fun loadRange(start: Int, count: Int): List<Cell> {
                    val state = rankState[key(roomNo, type)]
                    val datarows = state?.list ?: emptyList()
                    // Start is clamped to zero and end to the list size, so a range past the end
                    // yields fewer cells.
                    return  datarows.safelySubList(max(0, start), min(datarows.size, start + count))
                            .map {
                                // Each id is first offered to superProcessCell. When that returns
                                // null, "id_top" becomes the top-three cell, and any other id
                                // becomes a rank row whose extra is its RankInfo, or null if data
                                // lacks it.
                                it.superProcessCell()
                                        ?: if(it == "id_top") {
                                            Cell(ItemType.liveUserInfoRankTop3, it, extra = top3())
                                        } else {
                                            Cell(ItemType.liveUserInfoRank, it, extra = state?.data?.get(it))
                                        }
                            }
                }

                // Maps the top3 ids to their RankInfo, skipping ids that are missing from data.
                private fun top3() = rankState[key(roomNo, type)]?.top3?.mapNotNull{ rankState[key(roomNo, type)]?.data?.get(it) } ?: emptyList()
            }
            // 记录新建的数据源，以便状态变化时使其失效
            rankDataSource = rankDataSource.insertOrReplace(key(roomNo, type), ds)
            return ds
        }
    }
}
