/*
 * Runs a paged member search and feeds the results to a PagedList. Each request is posted to the
 * store thread and fetches one page of 20 from chatSquareSearch. The reply is folded into a new
 * ChatRoomPeopleDataState, and notifyStateInvalidate then invalidates the current data source so
 * the factory builds a fresh one that reads the latest idList. Marker ids such as id_more_loading,
 * id_no_more, id_empty and id_error sit in idList next to member ids. When id_more_loading is the
 * last loaded item, the next page is requested.
 */
package com.rendalia.tianmi.main.yole.chatroom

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
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class ChatRoomSearchViewModel : ViewModel() {
    /**
     * Holds the newest source the factory created, which is the one notifyStateInvalidate
     * invalidates.
     */
    var dataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    var dataState = ChatRoomPeopleDataState()
        set(value) {
            field = value
        }
    /**
     * The query last sent; replies for any other query are dropped.
     */
    var content = ""


    private fun dataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override  fun create() = object : XPageKeyedDataSource() {
            override fun totalCount() = dataState.idList.size

            // Clamps the window to idList. For example, start 15 and count 10 with 21 ids gives
            // indices 15 to 21, so six cells. Each id becomes a cell from superProcessCell or,
            // failing that, a member cell whose extra is looked up in data.
            override fun loadRange(start: Int, count: Int): List<Cell> {
                val realStart = Math.max(0, start)
                val realEnd = Math.min(dataState.idList.size, start + count)
                return dataState.idList.safelySubList(realStart, realEnd).map {
                    superProcessCell(it) ?: Cell(ItemType.chatRoomMember, it,
                        extra = dataState.data[it])
                }
            }
        }.also { dataSource = it }
    }

    val chatRoomMemberList: LiveData<PagedList<Cell>> = dataSourceFactory().toLiveData(
        20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // Fires only when the last loaded cell is the loading marker, and asks for the next
            // page of the current query.
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) requestChatRoomMemberData(content,false)
            }
        }
    )



    /**
     * With initial set to true the search restarts at page 1; otherwise it asks for the page after
     * dataState.page.
     */
    fun requestChatRoomMemberData(content: String,initial: Boolean) = runOnStoreThread {
        internalRequestMemberData(content,initial)
    }

    private fun internalRequestMemberData(content: String,isRefresh: Boolean) {
        this.content = content

        // A refresh already in flight blocks next-page requests; a new first-page request still
        // goes ahead.
        if (!isRefresh && dataState.loading.isRefreshing()) return

        reducing(isRefresh)

        val nextPage = if (isRefresh) 1 else dataState.page + 1

        api.chatSquareSearch(content,nextPage, 20)

            .map(ApiResultMapTransformer())
            .run { subscribeOnIO() }
            .run { observeOnStore() }
            .subscribe(object :
                ObserverAdapter<List<ChatRoomMemberBean>>() {
                override fun onNext(t: List<ChatRoomMemberBean>) {
                    // The captured content differs from the field once a newer search has started,
                    // so a late reply cannot overwrite the newer results.
                    if (content != this@ChatRoomSearchViewModel.content) return
                    reducingResult(isRefresh, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (content != this@ChatRoomSearchViewModel.content) return
                    reducingError(isRefresh)
                }
            })
    }


    private fun reducingError(isRefresh: Boolean) {
        // A failed refresh replaces the list with a single error marker. A failed next page
        // appends id_no_more, so the boundary callback no longer finds the loading marker at the
        // end.
        dataState = if (isRefresh)
            dataState.copy(idList = listOf("id_error"), loading= LoadStatus.FAILURE)
        else
            dataState.copy(
                idList = dataState.idList.add("id_no_more"),
                loading = LoadStatus.FAILURE)
        notifyStateInvalidate()
    }

    /**
     * Only a refresh publishes LOADING right away; next-page loads show no loading state.
     */
    private fun reducing(isRefresh: Boolean) {
        if (isRefresh) {
            dataState =
                dataState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dataState.loading)
        }
    }

    private fun reducingResult(
        isRefresh: Boolean,
        data: List<ChatRoomMemberBean>
    ) {
        if (isRefresh) {
            if (data.isEmpty()) {
                dataState = dataState.copy(
                    page = 1,
                    idList = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // A full page of 20 means more may follow, so the list ends with id_more_loading.
                // For example, 13 results end with id_no_more instead.
                val noMore = data.size < 20
                dataState = dataState.copy(page = 1,
                    idList = if (noMore) data.map { it.memberId.toString() }.add("id_no_more") else data.map { it.memberId.toString() }.add("id_more_loading"),
                    data = dataState.data.mutablePutAll(data.map { it.memberId.toString() to it }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            if (data.isEmpty()) {
                // An empty next page swaps the loading marker for id_no_more and leaves page
                // unchanged.
                dataState = dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"))
            } else {
                dataState = dataState.copy(
                    page = dataState.page + 1,
                    idList = dataState.idList.remove("id_more_loading").addAll(data.map { it.memberId.toString() }).add("id_more_loading"),
                    data = dataState.data.mutablePutAll(data.map { it.memberId.toString() to it })
                )
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidating makes the factory create a new source that reads the updated dataState. The
        // loading value is posted only when it has changed.
        dataSource?.invalidate()
        if (loading.value != dataState.loading) loading.postValue(dataState.loading)
    }



}
