/*
 * Keeps the ranking list state for each key of a paged gift rank feed and turns it into list
 * cells. Each reducer (reduce, reduceAdd, reduceFollow, reduceError) builds a new RankState from
 * the current one, stores it in states and then calls notifyStateInvalidate. That call invalidates
 * the key's registered data source and posts its load status. The factory from dataSource reads
 * states again on every load. Reducer calls made before a data source or LiveData exists for a key
 * only change the map.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.safelySubList

class RankDynamicGiftFunctionRepository {

    /**
     * Reassigned by every reducer and read directly by the paging callbacks; a missing key acts as
     * a default RankState.
     */
    var states: Map<String, RankState> = mapOf()

    /**
     * 这里用来存DataSource，目的是为了通知它做刷新
     */
    private val dataSources: MutableMap<String, XPageKeyedDataSource> = mutableMapOf()
    /**
     * One LiveData per key, created on demand by loading() and fed only by notifyStateInvalidate.
     */
    private val loadings: MutableMap<String, MutableLiveData<LoadStatus>> = mutableMapOf()

    fun state(key: String) = states[key] ?: RankState()

    /**
     * Sets the key to LOADING and keeps its list and data, so rows already shown stay visible.
     */
    fun reduce(key: String) {
        val state = states[key] ?: RankState()
        states = states.insertOrReplace(key = key, value = state.copy(loading = LoadStatus.LOADING))
        notifyStateInvalidate(key)
    }


    fun reduceAdd(key: String, action: Int, initial: Boolean, data: List<ContentBean>) {

        val state = states[key] ?: RankState()
        if (initial) {

            // A page of fewer than 20 items counts as the last one: 20 items give an
            // "id_more_loading" footer, 19 give "id_no_more".
            val noMore = data.size < 20
            // For an initial page of 5 items the list is ["id_top3", id4, id5, footer]; the first
            // three items sit behind the single header id, and an empty page leaves only
            // "id_empty".
            val list = mutableListOf<String>().apply {
                if (data.isNotEmpty())
                    add("id_top3")
                if (data.size > 3)
                    // When action is 1 rows are keyed by receiver id, otherwise by giver id.
                    addAll(data.safelySubList(3, data.size).map { (if (action == 1) it.receiveMemberId else it.giveMemberId).toString() })
                add(if (!noMore) "id_more_loading" else "id_no_more")
                if (data.isEmpty()) {
                    clear()
                    add("id_empty")
                }
            }
            // top3 keeps the raw ids; loadRange turns them into strings to look them up in data.
            val top3 = data.safelySubList(0, 3).map { if (action == 1) it.receiveMemberId else it.giveMemberId }
            states = states.insertOrReplace(
                key = key,
                value = state
                    .copy(
                        currentUserIsSender = 1,
                        list = list,
                        top3 = top3,
                        data = state.data.mutablePutAll(data.map { Pair((if (action == 1) it.receiveMemberId else it.giveMemberId).toString(), it) }),
                        loading = LoadStatus.SUCCESS
                    )
            )
        } else {
            val noMore = data.size < 20
            // A later page drops the old loading footer, appends the new ids and adds a fresh
            // footer; an id seen again is listed twice but keeps one entry in data.
            val list = state.list.toMutableList().apply {
                remove("id_more_loading")
                addAll(data.map { (if (action == 1) it.receiveMemberId else it.giveMemberId).toString() })
                add(if (!noMore) "id_more_loading" else "id_no_more")
            }
            states = states.insertOrReplace(
                key = key,
                value = state
                    .copy(
                        currentUserIsSender = 1,
                        list = list,
                        data = state.data.mutablePutAll(data.map { Pair((if (action == 1) it.receiveMemberId else it.giveMemberId).toString(), it) }),
                        loading = LoadStatus.SUCCESS
                    )
            )
        }
        notifyStateInvalidate(key)
    }

    /**
     * Beans whose receiver or giver id matches get a copy with isFollowMember set to 1 or 0; the
     * lambda returns null for beans that do not match.
     */
    fun reduceFollow(key: String, followed: Boolean, receiveMemberId: Int?, giveMemberId: Int?) {
        val state = states[key] ?: RankState()
        states = states.insertOrReplace(
            key = key,
            value = state
                .copy(
                    data = state.data.replaceIf { bean: ContentBean -> if (receiveMemberId == bean.receiveMemberId || giveMemberId == bean.giveMemberId) bean.copy(isFollowMember = if (followed) 1 else 0) else null },
                    loading = state.loading
                )
        )
        notifyStateInvalidate(key)
    }

    fun reduceError(key: String, initial: Boolean) {
        val state = states[key] ?: RankState()
        // A failed first load clears rows, top3 and data and shows "id_empty". A failed later page
        // keeps the loaded rows and swaps the loading footer for "id_no_more".
        if (initial) {
            states = states.insertOrReplace(
                key = key,
                value = state
                    .copy(
                        currentUserIsSender = 1,
                        list = listOf("id_empty"),
                        top3 = listOf(),
                        data = mapOf(),
                        loading = LoadStatus.FAILURE
                    )
            )
        } else {
            states = states.insertOrReplace(
                key = key,
                value = state
                    .copy(
                        currentUserIsSender = 1,
                        list = state.list.remove("id_more_loading").add("id_no_more"),
                        loading = LoadStatus.FAILURE
                    )
            )
        }
        notifyStateInvalidate(key)
    }

    /**
     * Invalidating makes paging call create() again, so the new data source reads the latest
     * states; with no state for the key, SUCCESS is posted.
     */
    private fun notifyStateInvalidate(key: String) {
        dataSources[key]?.invalidate()
        val state = states[key]
        val loading = state?.loading ?: LoadStatus.SUCCESS
        loadings[key]?.postValue(loading)
    }

    fun dataSource(key: String): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        // Each created source replaces the previous entry in dataSources, so only the newest
        // source is invalidated.
        override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
            override fun totalCount(): Int = states[key]?.list?.size ?: 0

            override fun loadRange(start: Int, count: Int): List<Cell> {
                val state = states[key] ?: RankState()
                val list = states[key]?.list ?: listOf()
                // The range is clamped to the list: start 18, count 10 on 22 ids reads indices
                // 18–21. superProcessCell gets each id first; "id_top3" becomes one cell carrying
                // the three beans, and any other id becomes a rank row whose bean may be null.
                return list.safelySubList(Math.max(0, start), Math.min(list.size, start + count)).map { id ->
                    superProcessCell(id) ?: (if (id == "id_top3") Cell(type = ItemType.rankDynamicTop3, id = id, extra = state.top3.map { state.data[it.toString()] }) else Cell(ItemType.rankDynamic, id, extra = state.data[id]))
                }
            }
        }.also { dataSources[key] = it }
    }

    /**
     * Returns the same LiveData for a key on every call and stores it on the first call so that
     * notifications can reach it.
     */
    fun loading(key: String): MutableLiveData<LoadStatus> {
        val liveData = loadings[key] ?: MutableLiveData()
        loadings[key] = liveData
        return liveData
    }
}
