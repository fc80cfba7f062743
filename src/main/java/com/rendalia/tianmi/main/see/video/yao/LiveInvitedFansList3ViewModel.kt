/*
 * Keeps the invited-fans list as one immutable state value and turns it into a PagedList. Requests
 * run on the store thread, and results arrive on the store scheduler. Each reducer replaces
 * inviteFansState with a copy and then invalidates the current data source, so paging rebuilds
 * from the new state. The state's list mixes fan ids with marker ids such as id_more_loading,
 * id_no_more, id_empty and id_error. Fan details are looked up in data by id.
 */
package com.rendalia.tianmi.main.see.video.yao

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
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.FanMemberListBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.self
import kotlin.collections.emptyList
import kotlin.collections.listOf

class LiveInvitedFansList3ViewModel : ViewModel() {

    /**
     * The factory sets this on every create(), so it always holds the newest source, which is the
     * one notifyStateInvalidate invalidates.
     */
    var inviteFansDataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    var inviteFansState = LiveInvited3FansState()
    /**
     * The page size of 20 matches the request size and the threshold for "no more" in
     * reducingResult.
     */
    val inviteFans: LiveData<PagedList<Cell>> = inviteFansDataSource().toLiveData(
        20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Paging continues only when the last loaded item is this marker; a list ending in
                // id_no_more, id_empty or id_error stops here.
                if ("id_more_loading" == itemAtEnd.id) {
                    reqInviteFans(false)
                }
            }
        })


    fun reqInviteFans(initial: Boolean) {
        runOnStoreThread {
            internalRequestPKHistory(initial)
        }
    }

    private fun internalRequestPKHistory(initial: Boolean) {

        // The request returns while the state's status counts as refreshing; only an initial
        // request sets LOADING first, in reducing.
        if (inviteFansState.loading.isRefreshing) return

        this.reducing(initial)

        // For example, after page 1 the state's page is 1, so loading more asks for page 2; the
        // page only advances when a result is not empty.
        val page = if (initial) 1 else inviteFansState.page + 1

        val args = ApiArgs.get().buildFriendsParams(
            self().roomNo,
            page,
            20
        )

        val observable = api.memberFansList(args)
            .map(ApiResultMapTransformer())

        observable.subscribeOnIO().observeOnStore().subscribe(
            object : ObserverAdapter<FanMemberListBean>() {
                override fun onNext(t: FanMemberListBean) {
                    this@LiveInvitedFansList3ViewModel.reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@LiveInvitedFansList3ViewModel.reducingError(initial)
                }

            }
        )

    }

    private fun reducing(initial: Boolean) {

        if (initial) {
            inviteFansState = inviteFansState.copy(loading = LoadStatus.LOADING)
            loading.postValue(inviteFansState.loading)
        }

    }


    private fun reducingError(initial: Boolean) {
        inviteFansState = if (initial) {
            // A failed first page replaces the whole list with the error marker. A failed later
            // page appends id_no_more, so the list's last item no longer triggers paging.
            inviteFansState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            inviteFansState.copy(
                list = inviteFansState.list.add("id_no_more"),
                loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    private fun reducingResult(
        initial: Boolean,
        wrapper: FanMemberListBean
    ) {
        // Null content is treated the same as an empty page.
        val resultList = wrapper.content ?: emptyList()

        if (initial) {
            if (resultList.isEmpty()) {
                inviteFansState = inviteFansState.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // For example, 12 fans gives 12 ids plus id_no_more, while 20 fans gives 20 ids
                // plus id_more_loading.
                val noMore = resultList.size < 20
                inviteFansState = inviteFansState.copy(
                    page = 1,
                    list = if (noMore) resultList.map { it.memberId.toString() }.add("id_no_more")
                    else resultList.map { it.memberId.toString() }.add("id_more_loading"),
                    data = inviteFansState.data.mutablePutAll(resultList.map { it.memberId.toString() to it }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {

            // An empty later page swaps the trailing marker for id_no_more and leaves the page
            // number unchanged.
            inviteFansState = if (resultList.isEmpty()) {
                inviteFansState.copy(list = inviteFansState.list.remove("id_more_loading").add("id_no_more"))
            } else {
                inviteFansState.copy(
                    page = inviteFansState.page + 1,
                    list = inviteFansState.list.remove("id_more_loading").addAll(resultList.map { it.memberId.toString() })
                        .add("id_more_loading"),
                    data = inviteFansState.data.mutablePutAll(resultList.map { it.memberId.toString() to it })
                )
            }

        }

        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidating makes the factory build a fresh source that reads the new state.
        inviteFansDataSource?.invalidate()
        // The value is posted only when it changes, so observers are not told the same status
        // twice.
        if (loading.value != inviteFansState.loading) {
            loading.postValue(inviteFansState.loading)
        }
    }

    // Each created data source is remembered so state changes can invalidate it
    private fun inviteFansDataSource() = object : DataSource.Factory<Int, Cell>() {
        override fun create() = object : XPageKeyedDataSource() {
            // The count includes the marker ids.
            override fun totalCount() = inviteFansState.list.size
            // The range is clamped to the list. Ids that superProcessCell turns into a cell are
            // used as is; any other id becomes a liveInvite cell whose extra is its bean from
            // data.
            override fun loadRange(start: Int, count: Int) =
                inviteFansState.list
                    .safelySubList(Math.max(0, start), Math.min(inviteFansState.list.size, start + count))
                    .map { id ->
                        superProcessCell(id)
                            ?: (Cell(ItemType.liveInvite, id, extra = inviteFansState.data[id]))
                    }

        }.also { inviteFansDataSource = it }
    }

}
