/*
 * Pages through game history records for a list screen: reqGameHistory moves to a worker thread,
 * asks api2 for a page of 20, and folds the answer into gameHistoryState, which holds an ordered
 * list of string keys plus a map from key to record. Each result replaces that state, invalidates
 * the live data source and posts a LoadStatus to loading on the UI thread. The factory's data
 * source reads gameHistoryState by index and turns each key into a Cell. The boundary callback
 * asks for the next page when the last loaded cell carries the load-more key.
 */
package com.rendalia.tianmi.main.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.tools.Util
import kotlin.math.max
import kotlin.math.min

class GameHistoryModel : ViewModel() {
    /**
     * Status of the latest request, and the value checked before a new request starts.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * Replaced by copy on every result: page is the last page taken in, list holds the display
     * keys (record ids or marker keys such as "id_empty"), and data maps record id strings to
     * beans.
     */
    var gameHistoryState: ListState<GameHistoryBean> = ListState()

    /**
     * Set to the newest source the factory builds; invalidating it makes paging build a fresh
     * source that reads the current state.
     */
    var gameDataSource: XPageKeyedDataSource? = null
    /**
     * Kept from the last request so the boundary callback can load more with the same filters;
     * reqType also picks the cell type in loadRange.
     */
    private var screenType = 0
    private var reqType = 0

    private val gameListCall = gameHistoryDataSource().toLiveData(
        20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // Reaching the load-more cell requests the next page
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    reqGameHistory(false, reqType, screenType)
                }
            }
        })

    /**
     * With initial true the list restarts at page 1; with false it asks for the page after
     * gameHistoryState.page.
     */
    fun reqGameHistory(initial: Boolean, reqType: Int, screenType: Int) {
        Util.runOnWorkThread {
            internalRequestGameHistoryList(initial, reqType, screenType)
        }
    }

    private fun internalRequestGameHistoryList(initial: Boolean, reqType: Int, screenType: Int) {
        // A request returns early while isRefreshing reports the current loading value.
        if (isRefreshing(loading.value)) return
        this.reqType = reqType
        this.screenType = screenType
        Util.runOnUIThread { loading.value = LoadStatus.LOADING }
        // For example, after two pages have loaded, page is 2, so a load-more asks for page 3.
        val page = if (initial) 1 else gameHistoryState.page + 1
        api2.gameHistory(reqType, screenType, page, 20, object : ApiRespListener<List<GameHistoryBean>>() {
            override fun onSuccess(t: List<GameHistoryBean>) {
                Util.runOnWorkThread { reduceOnNext(initial, t ?: emptyList()) }
            }

            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread {
                    // Only a failed first load is passed to the base listener's failure handling;
                    // a failed later page only changes the list state.
                    if (initial) super.onFailure(e)
                    reduceOnError(initial)
                }
            }
        })
    }

    private fun reduceOnError(initial: Boolean) {
        gameHistoryState = if (initial) {
            // A failed first load leaves just the empty marker cell.
            gameHistoryState.copy(page = 1, list = listOf("id_empty"))
        } else {
            // A failed later page keeps the loaded rows and passes the list through queryOver, the
            // same as an empty later page.
            gameHistoryState.copy(list = with(Paging2) { gameHistoryState.list.queryOver() })
        }
        gameDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    private fun reduceOnNext(initial: Boolean, data: List<GameHistoryBean>) {
        gameHistoryState = with(Paging2) {
            when {
                initial -> {
                    if (data.isEmpty()) {
                        // An empty first page shows the empty marker and clears the record map.
                        gameHistoryState.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
                    } else {
                        gameHistoryState.copy(
                            page = 1,
                            list = emptyList<String>().appendData(data) { "${it.recordId}" },
                            data = mutableMapOf<String, GameHistoryBean>().apply {
                                data?.map { "${it.recordId}" to it }?.let(::putAll)
                            })
                    }
                }
                // An empty later page leaves page unchanged, so the next load-more asks for the
                // same page number again.
                data.isEmpty() -> {
                    gameHistoryState.copy(
                        list = gameHistoryState.list.queryOver(),
                        data = gameHistoryState.data)
                }
                else -> {
                    gameHistoryState.copy(
                        page = gameHistoryState.page + 1,
                        list = gameHistoryState.list.appendData(data) { "${it.recordId}" },
                        data = gameHistoryState.data.toMutableMap().apply {
                            data?.map { "${it.recordId}" to it }?.let(::putAll)
                        })
                }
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
                return object : XPageKeyedDataSource() {
                    /**
                     * Counts every key, marker keys included.
                     */
                    override fun totalCount(): Int {
                        return gameHistoryState.list.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        // reqType 0 gives the lucky cell type, and any other value gives the loot
                        // type.
                        val cellType = if (reqType == 0)
                            ItemType.gameItemLuckyType
                        else
                            ItemType.gameItemLootType

                        // The range is clamped to the list, so start 20 and count 20 over 25 keys
                        // yields keys 20 to 24; a key that superProcessCell turns into a cell is
                        // used as is, and any other key becomes a cell carrying its bean from
                        // data.
                        return with(Paging2) {
                            gameHistoryState.list
                                .safelySubList(max(0, start), min(gameHistoryState.list.size, start + count))
                                .map { key ->
                                    superProcessCell(key) ?: Cell(cellType, key, extra = gameHistoryState.data[key])
                                }.toList()
                        }
                    }

                }.also { gameDataSource = it }
            }
        }
    }

    /**
     * Exposes the paged list that the UI observes.
     */
    fun getGameListCall(): LiveData<PagedList<Cell>> = gameListCall

    /**
     * Six fixed records with ids 1 to 6 and prize status 0, 1 or 2.
     */
    val dataList = listOf(
        GameHistoryBean(
            recordId = 1,
            titleName = "通过单抽抽中  小鸭子X1",
            time = 1640761972453,
            giftIcon = "http://cdn.example/4170d89e2bc5efbe327e0d5eb953fbd6",
            giftCount = 7,
            prizeStatus = 0
        ),
        GameHistoryBean(
            recordId = 2,
            titleName = "通过单抽抽中  口红X4",
            time = 1640761972453,
            giftIcon = "http://cdn.example/4170d89e2bc5efbe327e0d5eb953fbd6",
            giftCount = 7,
            prizeStatus = 1
        ),
        GameHistoryBean(
            recordId = 3,
            titleName = "通过单抽抽中  口红X9",
            time = 1640762049515,
            giftIcon = "http://cdn.example/4170d89e2bc5efbe327e0d5eb953fbd6",
            giftCount = 7,
            prizeStatus = 2
        ),
        GameHistoryBean(
            recordId = 4,
            titleName = "通过单抽抽中  口红X8",
            time = 1640762049515,
            giftIcon = "http://cdn.example/4170d89e2bc5efbe327e0d5eb953fbd6",
            giftCount = 7,
            prizeStatus = 2
        ),
        GameHistoryBean(
            recordId = 5,
            titleName = "通过单抽抽中  口红X8",
            time = 1640762049515,
            giftIcon = "http://cdn.example/4170d89e2bc5efbe327e0d5eb953fbd6",
            giftCount = 7,
            prizeStatus = 0
        ),
        GameHistoryBean(
            recordId = 6,
            titleName = "通过单抽抽中  口红X8",
            time = 1640762049515,
            giftIcon = "http://cdn.example/4170d89e2bc5efbe327e0d5eb953fbd6",
            giftCount = 7,
            prizeStatus = 2
        )
    )

}
