/*
 * Keeps a paged history of the member's mining awards for either the current or the previous
 * month, with one cached ListState per month. A month switch, or the paging callback at the end of
 * the list, calls requestSelfPlayHistory, which asks api2 for 20 records per page. The reply is
 * turned into a new ListState on a worker thread and saved into that month's cache. Each update
 * then invalidates the captured data source, so the factory rebuilds its cells from the active
 * state.
 */
package com.rendalia.tianmi.main.game.mining.history

import com.rendalia.tianmi.basic.adapters.appendData
import com.rendalia.tianmi.basic.adapters.queryOver
import com.rendalia.tianmi.basic.adapters.mapToCell
import com.rendalia.tianmi.basic.adapters.toLiveData
import androidx.lifecycle.MutableLiveData

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.ListState
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.SelfMiningPlayHistoryInfo
import com.rendalia.tianmi.main.ItemType
import com.rendalia.tianmi.tools.Util

class SelfGameMiningManager {
    /**
     * True selects the current month and false the previous one; change it through
     * switchCurrentMonth so that state follows.
     */
    val currentMonth = MutableLiveData(true)

    private var cacheCurrentMonthState = ListState<SelfMiningPlayHistoryInfo>()
    private var cacheLastMonthState = ListState<SelfMiningPlayHistoryInfo>()
    /**
     * The active list that the factory reads; it always points at one of the two caches and is
     * replaced rather than mutated.
     */
    private var state = cacheCurrentMonthState
    private var dataSource: XPageKeyedDataSource? = null
    /**
     * The lambdas give the list size, map a range of ids to cells by looking up state.data, and
     * keep the latest data source so later loads can invalidate it.
     */
    private val dataSourceFactory by lazy {
        Paging2.providePagedListDataSourceFactory({
            state.list.size
        }, { from, to ->
            state.list.mapToCell(from, to) { id ->
                Cell(ItemType.gameSelfMiningHistory, id, state.data[id])
            }
        }, {
            dataSource = it
        })
    }

    val loading = MutableLiveData<LoadStatus>()

    val dataList = dataSourceFactory.toLiveData({
        it.id
    }, {
        // Runs when paging asks for more items; it passes false so that loading is left untouched.
        requestSelfPlayHistory(false)
    })

    fun switchCurrentMonth(newValue: Boolean) {
        if (newValue != currentMonth.value) {
            currentMonth.value = newValue
            state = if (newValue) cacheCurrentMonthState else cacheLastMonthState
            // Invalidating before the request shows the chosen month's cached list at once while
            // page 1 reloads.
            dataSource?.invalidate()
            requestSelfPlayHistory()
        }
    }

    fun requestSelfPlayHistory(initial: Boolean = true) {
        if (initial) {
            loading.value = LoadStatus.LOADING
        }
        // 0 = current month, 1 = last month
        val reqMonthType = if (currentMonth.value == false) 1 else 0
        state = if (reqMonthType == 0) cacheCurrentMonthState else cacheLastMonthState
        // After two loaded pages state.page is 2, so a non-initial call requests page 3 with size
        // 20.
        api2.gameGoldenMinerMemberAwardHistory(reqMonthType, if (initial) 1 else state.page + 1, 20, object : ApiRespListener<List<SelfMiningPlayHistoryInfo>>() {
            override fun onSuccess(data: List<SelfMiningPlayHistoryInfo>) {
                if (initial) {
                    loading.value = LoadStatus.SUCCESS
                }
                Util.runOnWorkThread {
                    // Reads the requested month's cache rather than the active state, so a month
                    // switch during the request cannot mix the two lists.
                    var state = if (reqMonthType == 0) cacheCurrentMonthState else cacheLastMonthState
                    state = if (initial) {
                        if (data.size == 0) {
                            // An empty first page becomes a single placeholder id with no data
                            // entry.
                            state.copy(1, listOf("id_empty"), emptyMap())
                        } else {
                            state.copy(1, emptyList<String>().appendData(data, 0) {
                                it.recordId.toString()
                            }, data.associateBy { it.recordId.toString() })
                        }
                    } else {
                        if (data.size == 0) {
                            // For an empty later page the page count is kept and the list is
                            // passed through queryOver.
                            state.copy(state.page, state.list.queryOver(), state.data)
                        } else {
                            state.copy(state.page + 1, state.list.appendData(data, 0) {
                                it.recordId.toString()
                            }, state.data + data.associateBy { it.recordId.toString() })
                        }
                    }
                    if (reqMonthType == 0) {
                        cacheCurrentMonthState = state
                    } else {
                        cacheLastMonthState = state
                    }
                    // Publishes only if that month is still selected; for example, reqMonthType 1
                    // with currentMonth false gives true == true.
                    if ((currentMonth.value == false) == (reqMonthType == 1)) {
                        this@SelfGameMiningManager.state = state
                    }
                    dataSource?.invalidate()
                }
            }

            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                if (initial) {
                    loading.value = LoadStatus.FAILURE
                }
                Util.runOnWorkThread {
                    // Failure rewrites only the active state and leaves both month caches
                    // unchanged.
                    state = if (initial) {
                        state.copy(1, listOf("id_empty"))
                    } else {
                        state.copy(list = state.list.queryOver())
                    }
                    dataSource?.invalidate()
                }
            }
        })
    }

    companion object {
        @Volatile
        private var inst: SelfGameMiningManager? = null

        fun get(): SelfGameMiningManager {
            // Double-checked locking on the volatile inst yields one shared instance.
            return inst ?: synchronized(this) {
                inst ?: SelfGameMiningManager().also { inst = it }
            }
        }
    }
}
