/*
 * Holds app-wide LiveData for an egg game: game info, draw results, weekly rank and a paged
 * history list, all filled by api2 calls. Draws and rank fetches write LiveData directly from
 * listener callbacks, and a successful draw reloads game info. History pages are fetched on a work
 * thread and reduced into a ListState of ids plus a record map. The current data source is then
 * invalidated so the PagedList in gameListCall is rebuilt from that state, and reaching a trailing
 * "id_more_loading" cell requests the next page.
 */
package com.rendalia.tianmi.main.game.egg

import com.rendalia.tianmi.basic.adapters.appendData
import com.rendalia.tianmi.basic.adapters.queryOver
import com.rendalia.tianmi.basic.adapters.safelySubList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.ListState
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.ZpResultInfo
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.bean.game.GameInfo
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.main.game.ItemType
import com.rendalia.tianmi.tools.Util

object EggController {

    val gameInfoLiveData = MutableLiveData<GameInfo>()

    fun eggInfo() {
        api2.eggInfo(object : ApiRespListener<GameInfo>() {
            override fun onSuccess(t: GameInfo) {
                gameInfoLiveData.value = t
            }
        })
    }

    /**
     * Holds the id of the draw in flight and is null when idle; eggDraw uses it to allow only one
     * draw at a time.
     */
    val requesting = MutableLiveData<Int>()
    /**
     * Set to true when a draw succeeds and false when it fails.
     */
    val reqBoolean = MutableLiveData<Boolean>()

    fun eggDraw(id: Int, sourceType: Int, targetId: Int) {
        // MutableLiveData.value may only be set on the main thread, so eggDraw must be called
        // there for this check-then-set to work.
        if (requesting.value != null) {
            return
        }
        requesting.value = id
        api2.eggDraw(id, sourceType, targetId, object : ApiRespListener<ZpResultInfo>() {
            override fun onSuccess(t: ZpResultInfo) {
                // deliver the result once, then clear it so it is not re-delivered to new observers
                eggResultInfoLiveData.value = t
                eggResultInfoLiveData.value = null
                requesting.value = null
                reqBoolean.value = true

                // Reloads game info so gameInfoLiveData reflects the state after the draw.
                eggInfo()
            }

            override fun onFailure(e: Throwable) {
                requesting.value = null
                reqBoolean.value = false
                super.onFailure(e)
            }
        })
    }

    val eggResultInfoLiveData = MutableLiveData<ZpResultInfo>()
    val eggRankBeanListData = MutableLiveData<List<GameWeekBean>>()
    val rankLoading = MutableLiveData<LoadStatus>()

    fun eggRank() {
        rankLoading.value = LoadStatus.LOADING

        api2.eggRank(object : ApiRespListener<List<GameWeekBean>>() {
            override fun onSuccess(t: List<GameWeekBean>) {
                // Guards against a null list arriving through the listener despite the non-null
                // type.
                eggRankBeanListData.value = t ?: emptyList()
                rankLoading.value = LoadStatus.SUCCESS
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                eggRankBeanListData.value = emptyList()
                rankLoading.value = LoadStatus.FAILURE
            }
        })
    }

    /**
     * Replaced as a whole by copies in the reducers on a work thread, and read by loadRange when a
     * data source is rebuilt.
     */
    var gameHistoryState: ListState<GameHistoryBean> = ListState()
    var gameDataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus?>()
    /**
     * Remembered so the boundary callback can request later pages with the same range.
     */
    private var rangeType = 0

    fun reqGameHistory(initial: Boolean, rangeType: Int) {
        Util.runOnWorkThread {
            internalRequestGameHistoryList(initial, rangeType)
        }
    }

    fun internalRequestGameHistoryList(initial: Boolean, rangeType: Int) {
        // Skips the request while a load is already in progress.
        if (loading.value.isRefreshing()) {
            return
        }
        EggController.rangeType = rangeType
        Util.runOnUIThread {
            loading.value = LoadStatus.LOADING
        }
        // Example: after pages 1 to 3 have loaded, page is 3, so a load-more asks for page 4; an
        // initial load always asks for page 1.
        val pageIndex = if (initial) 1 else gameHistoryState.page + 1
        val pageSize = 20
        api2.eggHistory(rangeType, pageIndex, pageSize, object : ApiRespListener<List<GameHistoryBean>>() {
            override fun onSuccess(t: List<GameHistoryBean>) {
                Util.runOnWorkThread {
                    reduceOnNext(initial, t ?: emptyList())
                }
            }

            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread {
                    // The listener's default failure handling runs only for initial loads, not for
                    // load-more failures.
                    if (initial) {
                        super.onFailure(e)
                    }
                    reduceOnError(initial)
                }
            }
        })
    }

    fun reduceOnError(initial: Boolean) {
        gameHistoryState = if (initial) {
            // A failed first page shows a single "id_empty" cell and resets the page to 1, keeping
            // the existing record map.
            gameHistoryState.copy(page = 1, list = listOf("id_empty"))
        } else {
            gameHistoryState.copy(list = gameHistoryState.list.queryOver())
        }

        // The state must be assigned before this call, because the rebuilt data source reads
        // gameHistoryState.
        gameDataSource?.invalidate()

        Util.runOnUIThread {
            loading.value = LoadStatus.FAILURE
        }
    }

    fun reduceOnNext(initial: Boolean, data: List<GameHistoryBean>) {
        gameHistoryState = if (initial) {
            // An empty first page shows a single "id_empty" cell and clears the record map.
            if (data.size == 0) {
                gameHistoryState.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
            } else {
                // Ids are keyed by recordId as strings so they match the keys of the data map
                // built beside them.
                val ids = emptyList<String>().appendData(data, 0) { d -> d.recordId.toString() }
                gameHistoryState.copy(page = 1, list = ids, data = data.associateBy { d -> d.recordId.toString() })
            }
        } else {
            if (data.size == 0) {
                // An empty later page leaves page unchanged and only passes the list through
                // queryOver.
                gameHistoryState.copy(list = gameHistoryState.list.queryOver(), data = gameHistoryState.data)
            } else {
                // page advances only when a later page brings data, so a later request after an
                // empty page asks for the same page number again.
                val page = gameHistoryState.page + 1
                val ids = gameHistoryState.list.appendData(data, 0) { d -> d.recordId.toString() }
                gameHistoryState.copy(
                        page = page, list = ids,
                        data = gameHistoryState.data + data.associateBy { d -> d.recordId.toString() }
                )
            }
        }

        gameDataSource?.invalidate()

        Util.runOnUIThread {
            loading.value = LoadStatus.SUCCESS
        }
    }

    private fun gameHistoryDataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val dataSource = object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return gameHistoryState.list.size
                    }

                    // Clamps the range to the list. Example: start0 = -5, count = 20, size 12
                    // gives start 0 and end min(12, 15) = 12.
                    override fun loadRange(start0: Int, count: Int): List<Cell> {
                        val ids = gameHistoryState.list
                        val start = Math.max(0, start0)
                        val end = Math.min(ids.size, start0 + count)
                        return ids.safelySubList(start, end).map { id ->
                            Paging2.superProcessCell(id) ?: Cell(ItemType.gameItemEggHistType, id, gameHistoryState.data[id])
                        }
                    }
                }
                // Keeps the newest data source so the reducers invalidate the one currently in
                // use.
                gameDataSource = dataSource
                return dataSource
            }
        }
    }

    val gameListCall: LiveData<PagedList<Cell>> = gameHistoryDataSource()
            .toLiveData(
                    pageSize = 20,
                    boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                            // Only a trailing "id_more_loading" cell triggers a load-more, so the
                            // list must end with that id for paging to continue.
                            if ("id_more_loading" == itemAtEnd.id) {
                                reqGameHistory(false, rangeType)
                            }
                        }
                    }
            )
}
