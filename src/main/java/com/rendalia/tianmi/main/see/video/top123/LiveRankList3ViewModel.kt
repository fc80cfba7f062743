/*
 * Holds contribution rankings for live rooms, keyed by room number and type, and exposes each
 * ranking as a paged list of cells. reqRank moves to the store thread, marks the key LOADING,
 * calls the gift contribution API on IO, and handles the result back on the store thread. The
 * reducers rewrite rankState with ordered id lists and a member map. They then invalidate the data
 * source registered for that key, so paging re-reads the new state. The loading status for each
 * key is posted to the loading LiveData on the UI thread.
 */
package com.rendalia.tianmi.main.see.video.top123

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
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.bean.studio.gift.ContributionBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class LiveRankList3ViewModel : ViewModel() {
    /**
     * The key joins room and type, for example room 12 with type 1 gives "12-1". It indexes
     * rankState, rankDataSource and loading.
     */
    fun key(roomNo: Int, type: Int) = "$roomNo-$type"

    val loading = MutableLiveData<Map<String, LoadStatus>>()

    /**
     * Both maps are reassigned with the result of insertOrReplace on each update. rankState is
     * written on the store thread and read by the data sources when they load.
     */
    var rankState = emptyMap<String, LiveRankState>()
    /**
     * Holds the latest data source created for each key. create() replaces the entry, so
     * invalidate() reaches the current instance.
     */
    var rankDataSource = emptyMap<String, XPageKeyedDataSource>()

    //top 3 and leave
    fun rank(roomNo: Int, type: Int): LiveData<PagedList<Cell>> = rankDataSource(roomNo, type).toLiveData(20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    when (itemAtEnd.id) {
                        "id_more_loading" -> {
                        }
                    }
                }
            })

    /**
     * Always runs as an initial request, so the key first goes to LOADING.
     */
    fun reqRank(roomNo: Int, type: Int) {
        runOnStoreThread {
            internalRequestRank(true, roomNo, type)
        }
    }

    /**
     * initial decides whether LOADING is posted and, on error, whether the list shows "id_error"
     * or "id_no_more". For non-initial results the state is returned unchanged.
     */
    private fun internalRequestRank(initial: Boolean = true, roomNo: Int, type: Int) {
        reducing(initial, roomNo, type)
        api.giftContributionList(ApiArgs.get().giftContributionListParams(type.toString(), roomNo.toString()))
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(
                        object : ObserverAdapter<ContributionBean>() {
                            // Results are reduced on the store thread, which is where rankState is
                            // written.
                            override fun onNext(t: ContributionBean) {
                                reducingResult(initial, roomNo, type, t)
                            }

                            override fun onError(e: Throwable) {
                                // The base handling runs first. Then the list becomes a single
                                // error marker and the status becomes FAILURE.
                                super.onError(e)
                                reducingError(initial, roomNo, type)
                            }
                        }
                )
    }

    private fun reducing(initial: Boolean = true, roomNo: Int, type: Int) {
        if (initial)
            updateLoading(roomNo, type, LoadStatus.LOADING)
    }

    private fun reducingError(initial: Boolean = true, roomNo: Int, type: Int) {
        // Any previous id list is replaced by a single marker cell. The other fields are carried
        // over from the copied state.
        rankState = rankState.let { rs ->
            val key = key(roomNo, type)
            val rankState = rs[key] ?: LiveRankState()
            rs.insertOrReplace(key, rankState.copy(
                    list = listOf(if (initial) "id_error" else "id_no_more")
            ))
        }
        // Invalidating makes the paged list create a fresh data source and reload from the new
        // rankState.
        rankDataSource[key(roomNo, type)]?.invalidate()
        updateLoading(roomNo, type, LoadStatus.FAILURE)
    }

    private fun updateLoading(roomNo: Int, type: Int, status: LoadStatus) {
        runOnUIThread {
            log("rank loading - $roomNo $type -postValue $status")
            // Only this key's status changes; the statuses of other keys stay in the map.
            loading.value = loading.value.orEmpty().insertOrReplace(key(roomNo, type), status)
        }
    }

    private fun reducingResult(initial: Boolean = true, roomNo: Int, type: Int, wrapper: ContributionBean) {
        // A null giveInfos is handled like an empty list and produces the "id_empty" marker on
        // initial loads.
        val list = wrapper.giveInfos?.map { RankInfo.from(it) }
        rankState = rankState.let { rs ->
            val key = key(roomNo, type)
            val rankState = rs[key] ?: LiveRankState()
            // Entries are split into the first three (top3) and the rest. For example, 5 entries
            // give top3 ids for entries 0 to 2 and the list ["id_top", id3, id4, "id_no_more"].
            // With 2 entries, top3 holds both and the list is ["id_top", "id_no_more"]. Every
            // entry is also put into data under its member id.
            if (initial)
                if (list.isNullOrEmpty())
                    rs.insertOrReplace(key, rankState.copy(
                            1,
                            list = listOf("id_empty")
                    ))
                else
                    rs.insertOrReplace(key, rankState.copy(
                            1,
                            list = list.subList(min(3, list.size),
                                    max(min(3, list.size), list.size)).map { it.receiveMemberId.toString() }
                                    .add(0, "id_top")
                                    .add("id_no_more"),
                            top3 = list.subList(0, min(3, list.size)).map { it.receiveMemberId.toString() },
                            data = rankState.data
                                    .mutablePutAll(list.map {
                                        it.receiveMemberId.toString() to it
                                    })
                    ))
            else
                rs
        }
        // SUCCESS is posted even when the result was empty.
        rankDataSource[key(roomNo, type)]?.invalidate()
        updateLoading(roomNo, type, LoadStatus.SUCCESS)
    }

    /**
     * Each create() builds a data source that reads rankState at load time, so after an
     * invalidation it sees the latest reduced state for its key.
     */
    private fun rankDataSource(roomNo: Int, type: Int): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val xPageKeyedDataSource = object : XPageKeyedDataSource() {
                    // The count is the length of the id list, marker cells included. It is 0
                    // before any result arrives.
                    override fun totalCount(): Int {
                        val get = rankState[key(roomNo, type)]
                        return get?.list?.size ?: 0
                    }

                    // Resolves the top3 ids through the data map and skips any id that has no
                    // entry.
                    private fun top3(): List<RankInfo> {
                        val get = rankState[key(roomNo, type)]
                        val listOf = get?.top3 ?: listOf()
                        val mutableListOf = mutableListOf<RankInfo>()
                        listOf.forEach { itt ->
                            mutableListOf += get?.data?.get(itt) ?: return@forEach
                        }
                        return mutableListOf
                    }

                    // Clamps the requested window to the list. For example, a list of 5 with start
                    // 3 and count 20 returns the ids at 3 and 4.
                    override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
                        val rankState = rankState[key(roomNo, type)]
                        val rankStateData = rankState?.data.orEmpty()
                        val list = rankState?.list
                        val list1 = (list ?: emptyList()).safelySubList(max(0, startPosition), min(list?.size ?: 0, startPosition + loadCount))
                        return list1.map {
                            // Ids for which superProcessCell returns a cell use that cell.
                            // "id_top" becomes the top-three cell with its resolved RankInfo
                            // objects. Any other id becomes a row cell whose extra is the matching
                            // RankInfo, or null if there is none.
                            it.superProcessCell() ?: when (it) {
                                "id_top" -> Cell(ItemType.liveAudioRankTop3, it, extra = top3())
                                else -> Cell(ItemType.liveAudioRank, it, extra = rankStateData[it])
                            }
                        }
                    }

                }
                // Registered under the key so the reducers invalidate this instance.
                rankDataSource = rankDataSource.insertOrReplace(key(roomNo, type), xPageKeyedDataSource)
                return xPageKeyedDataSource
            }
        }
    }
}
