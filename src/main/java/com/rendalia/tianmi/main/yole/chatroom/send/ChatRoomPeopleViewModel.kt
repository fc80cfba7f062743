/*
 * Loads chat room members page by page from the API and shows them as a paged list of cells. Each
 * request runs on the store thread and builds a new state snapshot from the reply. It then
 * invalidates the current data source, so the factory creates a fresh one that reads rows from the
 * new snapshot. When the more-loading marker becomes the last item, the boundary callback asks for
 * the next page with the last gender and content. The load status is copied into LiveData only
 * when it changes.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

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
import com.rendalia.tianmi.main.yole.chatroom.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

import kotlin.math.max
import kotlin.math.min

class ChatRoomPeopleViewModel : ViewModel() {
    /**
     * Holds the data source the factory created most recently, so that notifyStateInvalidate can
     * invalidate it and make the paged list reload.
     */
    var dataSource: XPageKeyedDataSource? = null

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Replaced with a new copy on every change and never changed in place; each data source reads
     * the copy that is current when it loads rows.
     */
    var dataState = ChatRoomPeopleDataState()


    /**
     * Keeps the filter of the last request so the boundary callback can load the next page with
     * it.
     */
    var gender = 1
    /**
     * Also compared in the reply callbacks to drop replies to an older query.
     */
    var content = ""
    private val dataSourceFactory: DataSource.Factory<Int, Cell>
        get() = object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return dataState.idList.size
                    }

                    /**
                     * Clamps the range to the id list. For example, fromPosition 20 and count 20
                     * over 25 ids gives indices 20 to 25, which is five cells.
                     */
                    override fun loadRange(fromPosition: Int, count: Int): List<Cell> {
                        val idList = dataState.idList
                        val fromIndex = max(0, fromPosition)
                        val toIndex = min(idList.size, fromPosition + count)
                        return idList.safelySubList(fromIndex, toIndex)
                                .map {
                                    // Each id goes to superProcessCell first; only ids it returns
                                    // null for become member cells. Their bean is looked up in the
                                    // map and may be null.
                                    superProcessCell(it) ?: Cell(ItemType.chatRoomMember, it,
                                            extra = dataState.data[it])
                                }
                    }
                }.also {
                    dataSource = it
                }
            }
        }

    /**
     * A page size of 20 matches the page size the API request uses.
     */
    val chatRoomMemberList: LiveData<PagedList<Cell>> = dataSourceFactory.toLiveData(20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Only the more-loading marker triggers a next-page request, so the no-more,
                    // empty and error markers end paging.
                    if ("id_more_loading" == itemAtEnd.id) {
                        requestChatRoomMemberData(gender, content, false)
                    }
                }
            })

    fun requestChatRoomMemberData(gender: Int, content: String, initial: Boolean) {
        runOnStoreThread {
            internalRequestMemberData(gender, content, initial)
        }
    }

    private fun internalRequestMemberData(gender: Int, content: String, initial: Boolean) {
        this.gender = gender
        this.content = content
        // Skips a next-page request while an initial load is running; a new initial request still
        // goes ahead.
        if (!initial && dataState.loading.isRefreshing()) {
            return
        }
        // Only an initial request sets LOADING here; a next-page request leaves the status as it
        // is.
        reducing(initial)
        // Pages are numbered from 1, so an initial request always starts over at page 1.
        val nextPage = if (initial) 1 else dataState.page + 1

        api.chatSquareMemberList(gender, content, nextPage, 20)
                .map(ApiResultMapTransformer<List<ChatRoomMemberBean>>())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<List<ChatRoomMemberBean>>() {
                    override fun onNext(t: List<ChatRoomMemberBean>) {
                        // Results of a query that a newer one has replaced are dropped.
                        if (content != this@ChatRoomPeopleViewModel.content) return
                        reducingResult(initial, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Same stale-query check as in onNext, so an old error cannot overwrite
                        // newer results.
                        if (content != this@ChatRoomPeopleViewModel.content) return
                        reducingError(initial)
                    }
                })
    }

    private fun reducingError(initial: Boolean) {
        // An initial failure replaces the whole list with a single error marker. A later failure
        // appends the no-more marker after the ids already there.
        dataState = if (initial) {
            dataState.copy(idList = listOf("id_error"),
                    loading = LoadStatus.FAILURE)
        } else {
            dataState.copy(idList = dataState.idList.add("id_no_more"),
                    loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(loading = LoadStatus.LOADING).also {
                loading.postValue(it.loading)
            }
        }
    }

    private fun reducingResult(initial: Boolean, data: List<ChatRoomMemberBean>) {
        if (initial) {
            dataState = if (data.isNullOrEmpty()) {
                dataState.copy(page = 1,
                        idList = listOf("id_empty"),
                        loading = LoadStatus.SUCCESS)
            } else {
                // A reply shorter than the page size is the last page. For example, 12 members
                // give 12 ids plus id_no_more, and 20 members give 20 ids plus id_more_loading.
                val noMore = data.size < 20
                dataState.copy(page = 1,
                        idList = if (noMore) data.map { "${it.memberId}" }.add("id_no_more")
                        else data.map { "${it.memberId}" }.add("id_more_loading"),
                        data = dataState.data.mutablePutAll(data.map { "${it.memberId}" to it }),
                        loading = LoadStatus.SUCCESS)
            }
        } else {
            // An empty next page swaps the more-loading marker for the no-more marker, which stops
            // the boundary callback from requesting again.
            dataState = if (data.isNullOrEmpty()) {
                dataState.copy(idList = dataState.idList
                        .remove("id_more_loading").add("id_no_more"))
            } else {
                val nextPage = dataState.page + 1
                // The old marker is removed first so it sits only at the tail. A non-empty page
                // always gets the more-loading marker again, whatever its size.
                val old = dataState.idList.remove("id_more_loading")
                dataState.copy(
                        page = nextPage,
                        idList = old.addAll(data.map { "${it.memberId}" }).add("id_more_loading"),
                        data = dataState.data.mutablePutAll(data.map { "${it.memberId}" to it })
                )
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        // The status is posted only when it differs, so observers see no repeated status for the
        // same state.
        if (this.loading.value != dataState.loading) {
            this.loading.postValue(dataState.loading)
        }
    }
}
