/*
 * Holds the paged friend list for PK invitations. Requests run on the store thread and fetch 20
 * members per page. Each response is folded into an immutable LivePKInviteState through
 * reducingInitial, reducingResult or reducingError. After each reduction the current paging data
 * source is invalidated, so the factory rebuilds cells from the new state. The state keeps an
 * ordered list of member ids plus sentinel strings, and a map from id to bean.
 */
package com.rendalia.tianmi.main.see.video.gank.invite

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
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.FanMemberListBean
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.main.see.video.gank.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.self

class LivePKInviteFriendVM : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()
    var pkInviteState = LivePKInviteState()
    /**
     * The most recent source created by the factory. notifyStateInvalidate invalidates it to force
     * a reload.
     */
    var pkInviteDataSource: XPageKeyedDataSource? = null

    /**
     * The page size of 20 matches the request size and the noMore threshold used in
     * reducingResult.
     */
    val pkInvites: LiveData<PagedList<Cell>> = pkInvitesDataSource().toLiveData(20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Reaching the "id_more_loading" sentinel at the end of the list is what requests
                // the next page. No other end item triggers a load.
                when (itemAtEnd.id) {
                    "id_more_loading" -> initialRequest(false)
                }
            }
        }
    )

    fun initialRequest(initial: Boolean) {
        runOnStoreThread {
            internalInitialRequest(initial)
        }
    }

    private fun internalInitialRequest(initial: Boolean) {
        // Drops the call while the state reports isRefreshing, so overlapping requests do not
        // reduce into the same state.
        if (pkInviteState.loading.isRefreshing) {
            return
        }
        reducingInitial()
        // The first load asks for page 1. Otherwise the next page is requested: with page = 2
        // stored, page 3 is fetched.
        val page = if (initial) {
            1
        } else {
            pkInviteState.page + 1
        }
        getApi().memberFriendsList(
            ApiArgs.get().buildFriendsParams(self().roomNo,page,20)
        ).map(ApiResultMapTransformer()).subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<FanMemberListBean>() {
                override fun onNext(t: FanMemberListBean) {
                    // A response with null content is treated as an empty page.
                    reducingResult(initial, t.content ?: emptyList())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }

    private fun reducingInitial() {
        pkInviteState = pkInviteState.copy(loading = LoadStatus.LOADING)
        log("pkInvite reducingInitial ")
        notifyStateInvalidate()
    }

    private fun reducingResult(initial: Boolean, data: List<RankingForInvitationBean>) {
        pkInviteState = if (initial) {
            // An empty first page replaces the whole list with the single "id_empty" sentinel.
            if (data.isEmpty()) {
                pkInviteState.copy(
                    pkInviteList = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS,
                    page = 1
                )
            } else {
                // A short first page ends the list. For example, 13 members gives 13 ids plus
                // "id_no_more", while 20 members ends with "id_more_loading".
                val noMore = data.size < 20
                pkInviteState.copy(
                    pkInviteList = data.map { it.memberId.toString() }
                        .add(if (noMore) "id_no_more" else "id_more_loading"),
                    pkInviteData = pkInviteState.pkInviteData.mutablePutAll(data.map {
                        it.memberId.toString() to it
                    }),
                    loading = LoadStatus.SUCCESS,
                    page = 1
                )
            }
        } else {
            // An empty later page swaps the loading sentinel for "id_no_more", which stops further
            // end-of-list loads. The page counter still advances.
            if (data.isEmpty()) {
                pkInviteState.copy(
                    pkInviteList = pkInviteState.pkInviteList.remove("id_more_loading")
                        .add("id_no_more"),
                    loading = LoadStatus.SUCCESS,
                    page = pkInviteState.page + 1
                )
            } else {
                // The trailing sentinel is removed before the new ids are appended and then added
                // back, so it stays last.
                pkInviteState.copy(
                    pkInviteList = pkInviteState.pkInviteList.remove("id_more_loading")
                        .addAll(data.map { it.memberId.toString() }).add("id_more_loading"),
                    pkInviteData = pkInviteState.pkInviteData.mutablePutAll(data.map {
                        it.memberId.toString() to it
                    }),
                    loading = LoadStatus.SUCCESS,
                    page = pkInviteState.page + 1
                )
            }
        }
        log("pkInvite reducingResult ")
        notifyStateInvalidate()
    }

    private fun reducingError(initial: Boolean) {
        // Page is left unchanged on error, so a later non-initial request asks for the same page
        // again.
        pkInviteState = if (initial) {
            pkInviteState.copy(
                pkInviteList = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            // A failed later page ends the list with "id_no_more" and keeps the ids already
            // loaded.
            pkInviteState.copy(
                pkInviteList = pkInviteState.pkInviteList.remove("id_more_loading").add("id_no_more"),
                loading = LoadStatus.FAILURE
            )
        }
        log("pkInvite reducingError ")
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidation makes paging call create() again, so the new source reads the updated
        // state.
        pkInviteDataSource?.invalidate()
        log("pkInvite notifyStateInvalidate "+pkInviteState.loading + " " + loading.value)
        // Posting only on change avoids repeated emissions of the same status. postValue is needed
        // because this runs off the main thread.
        if (loading.value != pkInviteState.loading) {
            loading.postValue(pkInviteState.loading)
        }
    }

    private fun pkInvitesDataSource() =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        // The count includes sentinel entries, so each sentinel occupies a
                        // position and becomes a cell.
                        return pkInviteState.pkInviteList.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        return pkInviteState.pkInviteList
                            .run {
                                // Bounds are clamped to the list. For example, with 23 entries,
                                // start 20 and count 20 give the range 20 until 23.
                                safelySubList(
                                    maxOf(0, start),
                                    minOf(size, start + count)
                                )
                            }
                            .map {
                                // Strings that superProcessCell turns into a cell are used as
                                // returned. Any other string is treated as a member id and wrapped
                                // as an invite cell carrying its bean from pkInviteData.
                                it.superProcessCell() ?: Cell(
                                    ItemType.livePKInvite,
                                    it,
                                    extra = pkInviteState.pkInviteData[it]
                                )
                            }
                    }

                }.also {
                    pkInviteDataSource = it
                }
            }
        }

}
