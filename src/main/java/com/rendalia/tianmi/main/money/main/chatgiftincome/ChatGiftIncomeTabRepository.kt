/*
 * Loads one month's chat gift income for a fixed type page by page from the API and folds each
 * reply into an immutable ChatGiftIncomeTabState that a paging DataSource reads. The state's list
 * holds item ids plus the marker ids "id_empty", "id_more_loading" and "id_no_more", while data
 * maps ids to their ChatGiftIncomeInfo. Each applied reply replaces the state and invalidates the
 * latest source so paging re-reads it. An initial request must come first, since follow-up pages
 * count on from the stored page.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import androidx.paging.DataSource
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatGiftIncomeInfo
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class ChatGiftIncomeTabRepository(private val type: Int) {

    companion object {
        /**
         * A first page with fewer items than this is treated as the last one.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Holds only the most recently created source, so invalidation reaches the one paging
     * currently reads.
     */
    private var detailSource: XPageKeyedDataSource? = null

    // Bumped by every initial load so replies to requests made before it are not applied.
    private var requestGeneration = 0

    internal var state = ChatGiftIncomeTabState()

    fun request(initial: Boolean,
                month: String?,
                completedCallback: (Boolean) -> Unit = {}
    ) {
        if (month == null) {
            return
        }

        // Follow-up pages ask for the stored page plus one; after pages 1 and 2 have succeeded,
        // page 3 is requested.
        val page = if (initial) 1 else state.page + 1
        if (initial) {
            requestGeneration++
        }
        val generation = requestGeneration
        api.privateChatGiftIncomeDetail(month, type, page, PAGE_SIZE)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<List<ChatGiftIncomeInfo>>() {
                    override fun onNext(t: List<ChatGiftIncomeInfo>) {
                        // A stale reply is dropped but still reports success, so the caller's
                        // callback fires either way.
                        if (generation == requestGeneration) {
                            reduceOnNext(initial, t)
                        }
                        completedCallback(true)
                    }

                    override fun onError(e: Throwable) {
                        // After the base handling, the same staleness check as onNext applies, and
                        // completion is reported as false.
                        super.onError(e)
                        if (generation == requestGeneration) {
                            reduceOnError(initial)
                        }
                        completedCallback(false)
                    }
                })
    }

    private fun reduceOnNext(
            initial: Boolean,
            data: List<ChatGiftIncomeInfo>
    ) {
        fun convertIds(data: List<ChatGiftIncomeInfo>) =
                data.map { item ->
                    item.id.toString()
                }

        // Initial replies rebuild everything: an empty reply gives only "id_empty", 12 items give
        // 12 ids plus "id_no_more", and 20 items give 20 ids plus "id_more_loading".
        if (initial) {
            state = if (data.isEmpty()) {
                state.copy(page = 1, list = listOf("id_empty"), data = mapOf())
            } else {
                state.copy(
                        page = 1,
                        list = convertIds(data).let {
                            when {
                                data.size < PAGE_SIZE -> it.add("id_no_more")
                                else -> it.add("id_more_loading")
                            }
                        },
                        data = mapOf<String, ChatGiftIncomeInfo>().mutablePutAll(data.map {
                            it.id.toString() to it
                        })
                )
            }
        } else {
            // For later pages, an empty reply ends the list without bumping page. A non-empty
            // reply of any size bumps page and keeps "id_more_loading" last, so a short page is
            // followed by one more request that comes back empty.
            state = when {
                data.isEmpty() -> {
                    state.copy(
                            list = state.list.remove("id_more_loading").add("id_no_more")
                    )
                }
                else -> {
                    state.copy(
                            page = state.page + 1,
                            list = state.list.remove("id_more_loading").addAll(convertIds(data).toMutableList()).add("id_more_loading"),
                            data = state.data.mutablePutAll(data.map {
                                it.id.toString() to it
                            })
                    )
                }
            }
        }
        // Invalidation makes paging create a new source that reads the new state.
        detailSource?.invalidate()
    }

    private fun reduceOnError(initial: Boolean) {
        // On initial failure the list shows only "id_empty" but the old data map stays. On a later
        // failure the list ends with "id_no_more" and page is unchanged.
        state = when {
            initial -> {
                state.copy(page = 1, list = listOf("id_empty"))
            }
            else -> {
                state.copy(list = state.list.remove("id_more_loading").add("id_no_more"))
            }
        }
        detailSource?.invalidate()
    }

    fun dataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {

            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {

                    override fun totalCount(): Int {
                        // The count covers the whole state list, marker ids included.
                        return state.list.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val list = state.list
                        // The range is clamped to the list; start 40 with count 20 on a 45-entry
                        // list reads indices 40 to 45.
                        return list.safelySubList(max(0, start), min(list.size, start + count)).map {
                            // Ids that superProcessCell does not turn into a cell become
                            // chatGiftIncome cells carrying their info from data.
                            superProcessCell(it)
                                    ?: Cell(ItemType.chatGiftIncome, it, extra = state.data[it])
                        }
                    }
                }.also {
                    detailSource = it
                }
            }
        }
    }

}
