/*
 * Serves the unreplied-letter list as two paged lists over one shared state. request loads a page
 * and refuses to overlap with a running load. reduce swaps in the new state, invalidates both data
 * sources so they rebuild from it, and posts the count and load status on the UI thread. Both
 * lists' load hooks call request(false).
 */
package com.rendalia.tianmi.main.letter.conversationlist.unread

import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.ListState
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.mapToCell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.realDataList
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.reduceOnError
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.reduceOnNext
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.safelySubList
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.toLiveData
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.UnreplyInfo
import com.rendalia.tianmi.tools.Util

/**
 * The letters not replied to yet (privateChat/unreadMessageList), 20 a page; the list with the
 * system top row first is dataListWithSys.
 */
class MessageUnreplyRepository {

    val loading = MutableLiveData<LoadStatus>()
    val unReplayCount = MutableLiveData<Int>()

    /**
     * Replaced whole on each reduce and marked volatile, so readers see the newest list.
     */
    @Volatile
    private var state = ListState<UnreplyInfo>()
    private var dataSource: XPageKeyedDataSource? = null
    private var dataSourceWithSys: XPageKeyedDataSource? = null

    /**
     * Builds cells for count positions from start, looking each entry's data up in state.data.
     */
    private fun cells(start: Int, count: Int) =
        state.list.mapToCell(start, count) { Cell(ItemType.messageUnread, it, state.data[it]) }

    val dataList = Paging2.providePagedListDataSourceFactory({ state.list.size }, ::cells) { dataSource = it }
        .toLiveData({ it.id }) { request(false) }

    /**
     * The count is one higher for the system top row at position 0, so entry n sits at position
     * n+1; e.g. start 0 and count 3 give the top row and the first two letters.
     */
    val dataListWithSys = Paging2.providePagedListDataSourceFactory({ state.list.size + 1 }, { start, count ->
        (listOf(Cell(com.rendalia.tianmi.main.ItemType.chatSysTop, "id_sys_top", null)) + cells(0, state.list.size))
            .safelySubList(start, start + count)
    }) { dataSourceWithSys = it }.toLiveData({ it.id }) { request(false) }

    fun request(initial: Boolean) {
        // A load already running makes this call a no-op, so a refresh during a load-more is
        // dropped.
        if (loading.value == LoadStatus.LOADING) return
        loading.value = LoadStatus.LOADING
        // An initial load restarts at page 1; otherwise the page after the state's current one is
        // asked for.
        val page = if (initial) 1 else state.page + 1
        getApi2().privateChatUnreadMessageList(page, 20, object : ApiRespListener<List<UnreplyInfo>>() {
            override fun onSuccess(t: List<UnreplyInfo>) = reduce(LoadStatus.SUCCESS) { state.reduceOnNext(initial, t) { it.memberId.toString() } }

            override fun onFailure(e: Throwable) = reduce(LoadStatus.FAILURE) { state.reduceOnError(initial) }
        })
    }

    private fun reduce(status: LoadStatus, next: () -> ListState<UnreplyInfo>) {
        state = next()
        dataSource?.invalidate()
        dataSourceWithSys?.invalidate()
        Util.runOnUIThread {
            unReplayCount.value = state.list.realDataList().size
            loading.value = status
        }
    }
}
