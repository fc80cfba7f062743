/*
 * Runs a paged member search for the gift-sending chat room and exposes the results as a PagedList
 * plus a load-status LiveData. Each request records its query in content, runs the API call on IO,
 * and applies the reply on the store thread through the reducing functions. Those functions
 * replace the immutable dataState, and notifyStateInvalidate then invalidates the current data
 * source so paging rebuilds cells from the new id list. Marker ids such as "id_more_loading" sit
 * at the end of that list, and the boundary callback uses this marker to ask for the next page.
 */
package com.rendalia.tianmi.main.yole.chatroom.send

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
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

class ChatRoomSendGiftSearchViewModel : ViewModel() {

    /**
     * Holds the most recent source built by the factory, so notifyStateInvalidate can invalidate
     * it after each state change.
     */
    var dataSource: XPageKeyedDataSource? = null

    private val dataSourceFactory by lazy {
        object : DataSource.Factory<Int, Cell>() {
            /**
             * Paging calls this again after every invalidation, so each new source reads the
             * dataState that is current at that moment.
             */
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int = dataState.idList.size

                    override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
                        return dataState.idList
                            .safelySubList(max(0, startPosition), min(dataState.idList.size, startPosition + loadCount))
                            .map {
                                // An id without a bean in dataState.data gets a null extra.
                                superProcessCell(it) ?: Cell(
                                    ItemType.chatRoomMember,
                                    it,
                                    extra = dataState.data[it]
                                )
                            }
                    }
                }.also { dataSource = it }
            }
        }
    }


    /**
     * Posted on the first-page LOADING step and again whenever a state change leaves it out of
     * step with dataState.loading.
     */
    val loading: MutableLiveData<LoadStatus> = MutableLiveData()

    /**
     * Replaced wholesale by copy() on every change and never mutated in place.
     */
    var dataState: ChatRoomGiftSearchDataState = ChatRoomGiftSearchDataState()

    val chatRoomMemberList: LiveData<PagedList<Cell>> by lazy {
        dataSourceFactory.toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // The boundary callback fires only when the last loaded cell is the
                    // more-loading marker, so a list ending in "id_no_more", "id_empty" or
                    // "id_error" stops paging.
                    if ("id_more_loading" == itemAtEnd.id) {
                        requestChatRoomMemberData(content, false, selectedMemberIdList)
                    }
                }
            }
        )
    }

    /**
     * The latest query; a reply whose query differs from it is dropped.
     */
    var content = ""

    var selectedMemberIdList: MutableList<Int> = mutableListOf()




    /**
     * Passing the field itself, as the boundary callback does, skips the merge.
     */
    fun requestChatRoomMemberData(content: String, initial: Boolean, selectedMemberIdList: List<Int>) {
        if(selectedMemberIdList !== this.selectedMemberIdList){
            // A new search replaces the ids with the caller's current selection, so its later
            // pages are checked against it too.
            if (initial) this.selectedMemberIdList.clear()
            this.selectedMemberIdList.addAll(selectedMemberIdList)
        }
        // The store thread gets a copy, so later edits to the shared list do not change this
        // request's checks.
        val selectedSnapshot = selectedMemberIdList.toList()
        runOnStoreThread {
            internalRequestMemberData(content, initial, selectedSnapshot)
        }
    }

    private fun internalRequestMemberData(content: String, initial: Boolean, selectedMemberIdList: List<Int>) {
        // This is set before the call, so a newer search makes the replies to older ones fail the
        // content check in onNext and onError.
        this.content = content
        // A refresh in flight blocks next-page requests, so the boundary callback cannot fire
        // duplicate loads while LOADING; a new first-page request still goes ahead.
        if (!initial && dataState.loading.isRefreshing()) return
        reducing(initial)
        // A next page is one past the stored page; for example, page 2 leads to a request for page
        // 3.
        val newPage = if (initial.not()) dataState.page + 1 else 1
        api.chatSquareSearch(content, newPage, 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<ChatRoomMemberBean>>() {
                override fun onNext(t: List<ChatRoomMemberBean>) {
                    if (content != this@ChatRoomSendGiftSearchViewModel.content) return
                    t.forEach {
                        // Beans whose memberId is in the selection come back pre-checked, which
                        // the view holder then shows.
                        if(selectedMemberIdList.contains(it.memberId)){
                            it.isChecked = true
                        }
                    }
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (content != this@ChatRoomSendGiftSearchViewModel.content) return
                    reducingError(initial)
                }
            })
    }

    /**
     * A first-page failure replaces the list with the error marker, while a later-page failure
     * keeps the rows and swaps the more marker for "id_no_more", which stops the boundary
     * callback.
     */
    internal fun reducingError(initial: Boolean) {
        dataState = if (initial) {
            dataState.copy(idList = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    /**
     * Only a first-page request shows LOADING; next-page requests leave the status as it was.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dataState.loading)
        }
    }

    internal fun reducingResult(initial: Boolean, data: List<ChatRoomMemberBean>) {
        if (initial) {
            if (data.isEmpty()) {
                dataState = dataState.copy(page = 1, idList = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // A full page of 20 implies more may follow; for example, 20 beans give 20 ids
                // plus "id_more_loading", while 7 give 7 ids plus "id_no_more".
                val hasMore = data.size >= 20
                dataState = dataState.copy(
                    page = 1,
                    idList = data.map { it.memberId.toString() }.let { if (hasMore) it.add("id_more_loading") else it.add("id_no_more") },
                    data = dataState.data.mutablePutAll(data.map { it.memberId.toString() to it }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty later page leaves page and loading unchanged and only ends the list.
            if (data.isEmpty()) {
                dataState =
                    dataState.copy(
                        idList = dataState.idList
                            .remove("id_more_loading")
                            .add("id_no_more")
                    )
            } else {
                // A non-empty later page always re-adds the more marker whatever its size, so
                // paging ends only when a page comes back empty.
                dataState = dataState.copy(
                    page = dataState.page + 1,
                    idList = dataState.idList
                        .remove("id_more_loading")
                        .addAll(data.map { it.memberId.toString() })
                        .add("id_more_loading"),
                    data = dataState.data.mutablePutAll(data.map { it.memberId.toString() to it })
                )
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        // Skips posting a status that is already the current value.
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }

}
