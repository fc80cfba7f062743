/*
 * Loads the invitation ranking for the current room and exposes it as a paged list of cells. A
 * request fetches on IO and hands the result to reducer-style functions. Each reducer swaps in a
 * new immutable state copy, then invalidates the latest data source so paging rebuilds from the
 * state's id list. The loading status is mirrored into LiveData. Row ids key into a map of beans,
 * and sentinel ids mark the empty, error and end rows.
 */
package com.rendalia.tianmi.main.see.video.yao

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
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.self
import kotlin.math.max
import kotlin.math.min

class LiveInvitedRankList3ViewModel: ViewModel() {

    var inviteRankState = LiveInvitedRankState()
    var inviteRankDataSource: XPageKeyedDataSource? = null

    val loading = MutableLiveData<LoadStatus>()

    fun reqInviteRank() = runOnStoreThread { internalRequestInviteRank() }

    /**
     * Page size 20 matches the threshold in reducingResult; after each invalidation the factory
     * creates a fresh source that reads the current state.
     */
    val inviteRank: LiveData<PagedList<Cell>> = inviteRankDataSource().toLiveData(20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>(){
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if(itemAtEnd.id == "id_more_loading") {
            }
        }
    })

    private fun internalRequestInviteRank(){
        // Drops a new request while the current loading status counts as refreshing, so
        // overlapping fetches are skipped.
        if(isRefreshing(inviteRankState.loading)){
            return
        }
        // Sets LOADING before the call so the guard above sees it for any request that arrives
        // meanwhile.
        reducing()
        api.inviteRankingList(self().roomNo)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<RankingForInvitationBean>>(){
                override fun onNext(t: List<RankingForInvitationBean>) {
                    reducingResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError()
                }
            })
    }

    /////////////////////////////// Redux ///////////////////////////////////

    private fun reducing(){
        inviteRankState = inviteRankState.copy(loading = LoadStatus.LOADING)
        loading.postValue(inviteRankState.loading)
    }

    private fun reducingError(){
        // The list collapses to the single error sentinel while the bean map is kept.
        inviteRankState = inviteRankState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        notifyStateInvalidate()
    }

    private fun reducingResult(data: List<RankingForInvitationBean>){
        if(data.isEmpty()){
            inviteRankState = inviteRankState.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
        } else {
            // With 12 beans the list becomes the 12 ids followed by id_no_more; with 20 beans the
            // trailing sentinel is id_more_loading.
            val hasMore = data.size < 20
            inviteRankState = inviteRankState.copy(
                page = 1,
                list = add(data.map { it.memberId.toString() }, if(hasMore) "id_no_more" else "id_more_loading"),
                data = inviteRankState.data.mutablePutAll((data.map { it.memberId.toString() to it})),
                loading = LoadStatus.SUCCESS
            )
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate(){
        inviteRankDataSource?.invalidate()
        // Posts only when the status differs from the LiveData's current value.
        if(loading.value != inviteRankState.loading){
            loading.postValue(inviteRankState.loading)
        }
    }

    private fun inviteRankDataSource(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        // Each created source is stored so that notifyStateInvalidate invalidates the newest one.
        override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
            // The count includes sentinel ids.
            override fun totalCount(): Int = inviteRankState.list.size

            // Clamps the range, so start 18, count 20 and size 21 take ids 18 to 20; an id missing
            // from the map gets a null extra.
            override fun loadRange(start: Int, count: Int): List<Cell> = inviteRankState.list.run { safelySubList(max(0, start), min(size, start + count)) }
                .map { rawData -> superProcessCell(rawData) ?: Cell(ItemType.liveInvite, rawData, extra = inviteRankState.data[rawData]) }
        }.also { inviteRankDataSource = it }
    }

}
