/*
 * Builds the best-friend ranking screen's paged list from two network calls: the ranking list and
 * the zp/rule info. request() resets both load flags and starts both calls. Each success callback
 * publishes LiveData values and then, on a worker thread, stores its result and calls reduce().
 * Only once both results are stored does reduce() build a new BestFriendRankState and invalidate
 * the live data source. The paging factory then re-reads state.list and maps each id to a Cell.
 */
package com.rendalia.tianmi.main.closefriend.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.mapToCell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.toLiveData
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.BestFriendRankInfo
import com.rendalia.tianmi.bean.BestFriendsRankListInfo
import com.rendalia.tianmi.bean.BestFriendsZpInfo
import com.rendalia.tianmi.main.ItemType
import com.rendalia.tianmi.tools.Util

class BestFriendRankRepository {
    /**
     * The first element tracks the ranking call and the second the rule call, so each callback
     * copies only its own half.
     */
    val loading = MutableLiveData<Pair<LoadStatus, LoadStatus>>()
    val ruleContent = MutableLiveData<String>()
    val selfInfo = MutableLiveData<BestFriendsRankListInfo>()

    /**
     * Raw results are written on the worker thread and kept until both exist; a later failure
     * leaves the previous value in place.
     */
    private var rankList: List<BestFriendRankInfo>? = null
    private var zpRes: BestFriendsZpInfo? = null

    private var dataSource: XPageKeyedDataSource? = null
    /**
     * Replaced whole by reduce() and read by the factory lambdas below, so a page load sees one
     * consistent snapshot.
     */
    private var state = BestFriendRankState()
    private val dataSourceFactory: DataSource.Factory<Int, Cell> by lazy {
        // The size and mapping lambdas read the current state, and the last lambda records each
        // new data source so reduce() can invalidate it.
        Paging2.providePagedListDataSourceFactory({ state.list.size }, { position, size ->
            state.list.mapToCell(position, size) {
                // The fixed ids become header, zp or empty rows; any other id is a memberId string
                // looked up in state.rank, e.g. "57" gives a bestFriendRank cell carrying
                // rank["57"].
                when (it) {
                    BestFriendRankState.ID_ZP_TITLE -> Cell(ItemType.bestFriendText1, it)
                    BestFriendRankState.ID_ZP -> Cell(ItemType.bestFriendZp, it, state.zpInfo)
                    BestFriendRankState.ID_RANK_TITLE -> Cell(ItemType.bestFriendText2, it)
                    BestFriendRankState.ID_RANK_EMPTY -> Cell(ItemType.bestFriendRankEmpty, it)
                    else -> Cell(ItemType.bestFriendRank, it, state.rank[it])
                }
            }
        }, { dataSource = it })
    }
    /**
     * Cells are keyed by their id string.
     */
    val dataList: LiveData<PagedList<Cell>> = this.dataSourceFactory.toLiveData({ it.id }, {})

    fun request() {
        // Fails with IllegalArgumentException off the main thread, since setting .value directly
        // requires the main thread.
        require(Util.isMainThread())
        this.loading.value = LoadStatus.LOADING to LoadStatus.LOADING
        api2.gameFriendSignRanking(object : ApiRespListener<BestFriendsRankListInfo>() {
            override fun onSuccess(t: BestFriendsRankListInfo) {
                this@BestFriendRankRepository.loading.value = this@BestFriendRankRepository.loading.value?.copy(first = LoadStatus.SUCCESS)
                this@BestFriendRankRepository.selfInfo.value = t
                Util.runOnWorkThread {
                    // position in the ranking starts at 1
                    val res = t.rankingList?.mapIndexed { index, item ->
                        item.copy(appRankIdx = index + 1)
                    }
                    // A null rankingList becomes an empty list, so reduce() can still run and show
                    // the empty row.
                    rankList = res ?: listOf()
                    // Whichever of the two results arrives second is the one whose reduce()
                    // actually builds the state.
                    reduce()
                }
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                this@BestFriendRankRepository.loading.value = this@BestFriendRankRepository.loading.value?.copy(first = LoadStatus.FAILURE)
            }
        })
        api2.gameFriendSignRule(object : ApiRespListener<BestFriendsZpInfo>() {
            override fun onSuccess(t: BestFriendsZpInfo) {
                this@BestFriendRankRepository.loading.value = this@BestFriendRankRepository.loading.value?.copy(second = LoadStatus.SUCCESS)
                this@BestFriendRankRepository.ruleContent.value = t.ruleContent
                Util.runOnWorkThread {
                    zpRes = t
                    reduce()
                }
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                this@BestFriendRankRepository.loading.value = this@BestFriendRankRepository.loading.value?.copy(second = LoadStatus.FAILURE)
            }
        })
    }

    private fun reduce() {
        // Returns early until both the ranking and the zp result have arrived.
        val rankList = this.rankList ?: kotlin.run { return }
        val newRankItems = rankList

        val zpRes = this.zpRes ?: kotlin.run { return }
        val newZpData = zpRes

        // Row order is zp title, zp, rank title, then either the empty marker or memberIds in rank
        // order, e.g. members 5 and 9 give ["zpTitle","zp","rankTitle","5","9"].
        val ids = ArrayList<String>().apply {
            add(BestFriendRankState.ID_ZP_TITLE)
            add(BestFriendRankState.ID_ZP)
            add(BestFriendRankState.ID_RANK_TITLE)
            if (newRankItems.isEmpty()) {
                add(BestFriendRankState.ID_RANK_EMPTY)
            } else {
                addAll(newRankItems.map { it.memberId.toString() })
            }
        }
        // Keyed by the same strings as the list; if a memberId repeats, the later item wins and
        // both of its rows show that item.
        val newRank = mutableMapOf<String, BestFriendRankInfo>().apply {
            putAll(rankList.map { it.memberId.toString() to it })
        }

        state = BestFriendRankState(ids, newRank, newZpData)

        // Null before the first page load; invalidating makes Paging ask the factory for a new
        // source built on the new state.
        dataSource?.invalidate()
    }
}
