/*
 * Keeps a paged, searchable list of chat room members for a gender and a text query, and tracks
 * which members are preselected. Each request runs on the store thread, calls the member-list API
 * and folds the page into an immutable ChatRoomPeopleDataState through the reducing methods. Each
 * reducer swaps in a new dataState and then invalidates the current paging source, so the factory
 * builds a fresh source that reads the new id list. Marker ids such as "id_more_loading" and
 * "id_no_more" go at the end of the list, and reaching the more-loading marker asks for the next
 * page.
 */
package com.rendalia.tianmi.main.yole.chatroom.search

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
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.main.yole.chatroom.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class ChatRoomPeopleViewModel : ViewModel() {

    /**
     * Posts the load status for observers; it changes only at the start of a first-page request
     * and when a reducer leaves a status different from the last one posted.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * Replaced as a whole by each reducer and never changed in place; the paging source reads ids
     * and beans from it.
     */
    var dataState = ChatRoomPeopleDataState()

    /**
     * The last query used, kept so that a load-more started from the list end repeats it.
     */
    var gender: Int = 1
    var content: String = ""
    var selectedMemberIdList: MutableList<Int> = mutableListOf()

    /**
     * The newest source from the factory, kept so that notifyStateInvalidate can invalidate it and
     * make paging reload.
     */
    var dataSource: XPageKeyedDataSource? = null

    private fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {

                    override fun totalCount(): Int {
                        return dataState.idList.size
                    }

                    /**
                     * Clamps both ends to the id list. For example, start 40 and count 20 with 45
                     * ids gives ids 40 to 44. An id that superProcessCell does not turn into a
                     * cell becomes a member cell that carries its bean from data.
                     */
                    override fun loadRange(start: Int, count: Int): MutableList<Cell> {
                        return dataState.idList.safelySubList(
                                Math.max(0, start),
                                Math.min(dataState.idList.size, start + count)
                        ).map { id ->
                            superProcessCell(id) ?: Cell(
                                    type = ItemType.chatRoomMember,
                                    id = id,
                                    extra = dataState.data[id]
                            )
                        }.toMutableList()
                    }

                }.apply {
                    dataSource = this
                }
            }
        }
    }

    /**
     * The page size of 20 matches the API page size and the no-more threshold in reducingResult.
     */
    val chatRoomMemberList = dataSourceFactory().toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {

                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Only the more-loading marker starts another page, so a list that ends in the
                    // empty, error or no-more marker stops here.
                    if ("id_more_loading" == itemAtEnd.id) {
                        // Passes the view model's own list, so the identity check in
                        // requestChatRoomMemberData skips merging it again.
                        requestChatRoomMemberData(gender, content, false, selectedMemberIdList)
                    }
                }

            }
    )

    fun requestChatRoomMemberData(gender: Int, content: String, initial: Boolean, selectedMemberIdList: List<Int>) {

        // Identity check, so passing the view model's own list back in does not append it to
        // itself. A first-page request replaces the ids with the caller's current selection, so
        // later pages are checked against it too.
        if (selectedMemberIdList !== this.selectedMemberIdList) {
            if (initial) this.selectedMemberIdList.clear()
            this.selectedMemberIdList.addAll(selectedMemberIdList)
        }

        // The request and its reducers run on the store thread, which is also where observeOnStore
        // delivers the API results.
        runOnStoreThread {
            internalRequestMemberData(gender, content, initial, selectedMemberIdList)
        }

    }

    private fun internalRequestMemberData(gender: Int, content: String, initial: Boolean, selectedMemberIdList: List<Int>) {

        // Set before the guard, so even a blocked request becomes the query that later results are
        // checked against.
        this.gender = gender
        this.content = content

        // Only the initial request sets LOADING, so this guard blocks a next-page request while a
        // refresh is running; a new first-page request still goes ahead. A load-more sets no
        // LOADING, so it blocks nothing and can overlap another load-more.
        if (!initial && dataState.loading.isRefreshing()) {
            return
        }

        reducing(initial)

        // A first-page request always starts again at page 1. A load-more after page 2 asks for
        // page 3.
        val nextPageNo = if (initial) 1 else dataState.page + 1

        api.chatSquareMemberList(gender, content, nextPageNo, 20)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<List<ChatRoomMemberBean>>() {

                    override fun onNext(t: List<ChatRoomMemberBean>) {
                        // Results of a query that a newer one has replaced are dropped.
                        if (content != this@ChatRoomPeopleViewModel.content) return
                        for (chatRoomMemberBean in t) {
                            // Checks against the list passed to this call, not the merged field.
                            if (selectedMemberIdList.contains(chatRoomMemberBean.memberId)) {
                                chatRoomMemberBean.isChecked = true
                            }
                        }
                        reducingResult(initial, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (content != this@ChatRoomPeopleViewModel.content) return
                        reducingError(initial)
                    }

                })
    }

    private fun reducingResult(initial: Boolean, data: List<ChatRoomMemberBean>) {

        if (initial) {
            if (data.isEmpty()) {
                dataState = dataState.copy(
                        page = 1,
                        idList = listOf("id_empty"),
                        loading = LoadStatus.SUCCESS
                )
            } else {
                // A full page of 20 might have more behind it. For example, 7 beans give 7 ids
                // followed by "id_no_more".
                val noMore = data.size < 20
                dataState = dataState.copy(
                        page = 1,
                        idList = data
                                .map { bean ->
                                    bean.memberId.toString()
                                }
                                .let {
                                    if (noMore) {
                                        it.add("id_no_more")
                                    } else {
                                        it.add("id_more_loading")
                                    }
                                },
                        data = dataState.data.mutablePutAll(
                                data.map { bean ->
                                    bean.memberId.toString() to bean
                                }
                        ),
                        loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty next page only swaps the more-loading marker for the no-more marker; page
            // and loading stay as they were.
            if (data.isEmpty()) {
                dataState = dataState.copy(
                        idList = dataState.idList.remove("id_more_loading").add("id_no_more")
                )
            } else {
                // A page keeps the more-loading marker even when it holds fewer than 20 beans, so
                // only an empty page ends the list. For example, 20 ids plus the marker become 40
                // ids plus the marker, and page goes to 2.
                dataState = dataState.copy(
                        page = dataState.page + 1,
                        idList = dataState.idList.remove("id_more_loading").addAll(
                                data.map { bean ->
                                    bean.memberId.toString()
                                }
                        ).add("id_more_loading"),
                        data = dataState.data.mutablePutAll(
                                data.map { bean ->
                                    bean.memberId.toString() to bean
                                }
                        )
                )
            }
        }

        notifyStateInvalidate()
    }

    private fun reducingError(initial: Boolean) {

        // A failed first page replaces the whole list with the error marker. A failed later page
        // keeps the ids already shown and appends the no-more marker.
        dataState = if (initial) {
            dataState.copy(
                    idList = listOf("id_error"),
                    loading = LoadStatus.FAILURE
            )
        } else {
            dataState.copy(
                    idList = dataState.idList.add("id_no_more"),
                    loading = LoadStatus.FAILURE
            )
        }

        notifyStateInvalidate()
    }

    /**
     * Load-mores post no LOADING, so the refreshing guard in internalRequestMemberData only reacts
     * to first-page requests.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(
                    loading = LoadStatus.LOADING
            )
            loading.postValue(dataState.loading)
        }
    }

    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        // Skips posting a status equal to the current LiveData value.
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }

}
