/*
 * Keeps the state of a paged gift ranking and shows it as Paging cells plus a LiveData of load
 * status. Callers pass load results into the reduce methods. Each one replaces the RankState with
 * a changed copy, then invalidates the current data source so that Paging builds a new one from
 * the updated list. The list holds string ids, and each id becomes a cell. Ranked members are
 * keyed by member id: action 1 uses the receiver id and any other action uses the giver id.
 */
package com.rendalia.tianmi.main.home.sort

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.safelySubList

class RankGlobalGiftFunctionRepository {

    private var states = RankState()
    /**
     * Only the latest source from create is kept. notifyStateInvalidate invalidates it, and that
     * makes the factory create a fresh one.
     */
    private var dataSources: XPageKeyedDataSource? = null

    fun getState(): RankState = states

    val dataSourceFactory: DataSource.Factory<Int, Cell> =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val dataResource = object :
                    XPageKeyedDataSource() {

                    override fun totalCount(): Int = states.list.size

                    // Both bounds are clamped to the list. For example, start 18 and count 10 on
                    // 20 ids yields only ids 18 and 19. Ids that superProcessCell maps to null
                    // fall through to a top-3 cell or a rank cell.
                    override fun loadRange(start: Int, count: Int): List<Cell> = states.list
                        .safelySubList(start.coerceAtLeast(0), (start + count).coerceAtMost(states.list.size))
                        .map {
                            // The "id_top3" marker becomes a single cell holding the first three
                            // entries, looked up by id. Any other id looks up its own entry, which
                            // is null if absent.
                            superProcessCell(it) ?: if (it == "id_top3") Cell(
                                ItemType.rankTop3,
                                it,
                                null,
                                states.top3.map { uid -> states.data[uid.toString()] }) else Cell(
                                ItemType.rank,
                                it,
                                null,
                                states.data[it]
                            )
                        }
                }
                dataSources = dataResource
                return dataResource
            }
        }


    private val loadings = MutableLiveData<LoadStatus>()

    /**
     * Only an initial load posts LOADING. Later pages post nothing here.
     */
    fun reduce(initial: Boolean) {
        if (initial) {
            states = states.copy(loading = LoadStatus.LOADING)
            loadings.postValue(states.loading)
        }
    }

    fun reduceAdd(action: Int, initial: Boolean, data: List<ContentBean>) {
        if (initial) {
            // A page shorter than RANK_PAGE_SIZE is treated as the last one, so the list ends with
            // "id_no_more" in place of the "id_more_loading" footer.
            val isLastPage = data.size < RankState.RANK_PAGE_SIZE
            states = states.copy(
                page = 1,
                list = mutableListOf<String>().apply {
                    // For example, 5 entries give "id_top3", the ids of entries 4 and 5, then a
                    // footer. The first three appear only through top3. An empty result leaves
                    // just the footer.
                    if (data.isNotEmpty()) add("id_top3")
                    if (data.size > 3) addAll(data.safelySubList(3, data.size).map { content ->
                        (if (action == 1) content.receiveMemberId else content.giveMemberId).toString()
                    })
                    add(if (!isLastPage) "id_more_loading" else "id_no_more")
                },
                top3 = data.safelySubList(0, 3).map { content ->
                    if (action == 1) content.receiveMemberId else content.giveMemberId
                },
                data = states.data.mutablePutAll(data.map { content ->
                    (if (action == 1) content.receiveMemberId else content.giveMemberId).toString() to content
                }),
                loading = LoadStatus.SUCCESS
            )
        } else {
            val isLastPage = data.size < RankState.RANK_PAGE_SIZE
            states = states.copy(
                page = states.page + 1,
                list = states.list.toMutableList().apply {
                    // The old loading footer is dropped before the new ids are appended, so one
                    // footer stays at the end.
                    remove("id_more_loading")
                    addAll(data.map { content ->
                        (if (action == 1) content.receiveMemberId else content.giveMemberId).toString()
                    })
                    add(if (!isLastPage) "id_more_loading" else "id_no_more")
                },
                data = states.data.mutablePutAll(data.map { content ->
                    (if (action == 1) content.receiveMemberId else content.giveMemberId).toString() to content
                })
            )
        }
        notifyStateInvalidate()
    }

    /**
     * A failed first load shows only the "id_empty" placeholder and clears all data. A failed
     * later page keeps loaded rows and ends the list with "id_no_more".
     */
    fun reduceError(initial: Boolean) {
        if (initial)
            states = states.copy(
                page = 1,
                list = listOf("id_empty"),
                top3 = emptyList(),
                data = emptyMap(),
                loading = LoadStatus.FAILURE
            )
        else
            states = states.copy(
                page = 1,
                list = states.list
                    .remove("id_more_loading")
                    .add("id_no_more"),
                loading = LoadStatus.FAILURE
            )

        notifyStateInvalidate()
    }

    /**
     * Sets isFollowMember to 1 or 0 on each stored entry whose receiver or giver id matches. The
     * receiver check runs first, and the lambda yields null for entries that don't match.
     */
    fun reduceFollow(followed: Boolean, receiveMemberId: Int?, giveMemberId: Int?) {
        states = states.copy(
            data = states.data.replaceIf {
                if (receiveMemberId != null && it.receiveMemberId == receiveMemberId) it.copy(isFollowMember = if(followed) 1 else 0)
                else if (giveMemberId != null && it.giveMemberId == giveMemberId) it.copy(isFollowMember = if(followed) 1 else 0)
                else null
            },
            loading = states.loading
        )
        notifyStateInvalidate()
    }


    private fun notifyStateInvalidate() {
        // Invalidation comes first, so the paged list reloads from the new state. The current
        // status is then posted, after appends as well as initial loads.
        dataSources?.invalidate()
        val loading = getState().loading
        log("rank notifyStateInvalidate loading $loading")
        loadings.postValue(loading)
    }

    fun loading(): MutableLiveData<LoadStatus> = loadings
}
