/*
 * Builds the paged cell list for a make-friends home screen from one immutable state object, which
 * each update replaces as a whole. Banners are read from stored preferences, while the top match
 * block and member pages are fetched through the api. Each result is folded into vvCallState by a
 * reducing method that rebuilds the ordered id list. Every reducer then calls
 * notifyStateInvalidate, which invalidates the current data source so Paging rebuilds from the new
 * state, and mirrors the load status into the loading LiveData.
 */
package com.rendalia.tianmi.main.home.makefriends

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
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.bean.peer1v1.HomeFriendsTopBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadString
import com.google.gson.reflect.TypeToken

class HomeMakeFriendsViewModel : ViewModel() {
    /**
     * Points at the most recently created data source so notifyStateInvalidate can invalidate it;
     * create replaces it each time Paging asks for a new source.
     */
    var vvCallDataSource: XPageKeyedDataSource? = null
    val loading: MutableLiveData<LoadStatus> = MutableLiveData()
    /**
     * Holds the shared state: list is the ordered cell ids to show and data maps member id strings
     * to their beans. It is never mutated in place, only reassigned through copy.
     */
    var vvCallState: HomeMakeFriendsState = HomeMakeFriendsState()
    /**
     * The page size of 20 matches the request size in internalRequestCallMemberList and the "fewer
     * than 20 means no more" check in reducingResult.
     */
    val callMemberList: LiveData<PagedList<Cell>> = vvCallDataSoureFactory().toLiveData(
            20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Loads the next page only when the last loaded cell is the more-loading
                    // sentinel. A tail of no-more, error or empty therefore never starts a
                    // request.
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqVvCallMemberList(false)
                    }
                }
            })


    /**
     * After each invalidate, Paging calls create again, so every new source reads whatever
     * vvCallState holds at that moment.
     */
    private fun vvCallDataSoureFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return vvCallState.list.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        // Clamps the range to the list bounds. For example, with 25 ids, start 20
                        // and count 20 become the range 20 to 25, which yields 5 cells.
                        return vvCallState.list.safelySubList(Math.max(0, start), Math.min(vvCallState.list.size, start + count)).map {
                            // ids not handled by the shared cells fall back to this page's own cells
                            superProcessCell(it) ?: when (it) {
                                "id_mfriends_top_girl" -> {
                                    // The top girl and top boy cells both receive a snapshot of
                                    // the same match counter, names and images taken from the
                                    // current state.
                                    Cell(ItemType.makeFriendsTopGirl, it, extra = HomeFriendsTopBean(vvCallState.matchNum, vvCallState.boyImag, vvCallState.boyName, vvCallState.girlImag, vvCallState.girlName))
                                }
                                "id_mfriends_banner" -> {
                                    Cell(ItemType.makeFriendsBanner, it, extra = vvCallState.banner)
                                }
                                "id_mfriends_top_boy" -> {
                                    Cell(ItemType.makeFriendsTopBoy, it, extra = HomeFriendsTopBean(vvCallState.matchNum, vvCallState.boyImag, vvCallState.boyName, vvCallState.girlImag, vvCallState.girlName))
                                }
                                else -> {
                                    // Any other id is treated as a member id. The current user's
                                    // gender picks the row layout, and extra is null when the id
                                    // is not a key in data.
                                    Cell(if (self().gender == 1) ItemType.makeFriendsListBoy else ItemType.makeFriendsListGirl, it, extra = vvCallState.data[it])
                                }
                            }
                        }
                    }
                }.also { vvCallDataSource = it }
            }
        }
    }

    /**
     * Passing true restarts from page 1 and sets LOADING; passing false asks for the page after
     * vvCallState.page.
     */
    fun reqVvCallMemberList(isInitial: Boolean) {
        runOnStoreThread { internalRequestCallMemberList(isInitial) }
    }

    fun reqBanner(){
        runOnStoreThread { internalRequestBanner() }
    }

    private fun internalRequestBanner(){
        // Parses the stored JSON banner list and keeps only entries whose endTime is still in the
        // future. A missing string or a null parse result gives an empty list.
        reducingBannerResult(spReadString("adv9", "sysArgs")?.let {
            fromJson<List<BannerBean>>(it, object : TypeToken<List<BannerBean>>() {}.type)
        }?.filter {
            it.endTime > System.currentTimeMillis()
        } ?: listOf())
    }

    private fun reducingBannerResult(banner:List<BannerBean>){
        val hasBanner = banner.isNotEmpty()
        // The banner id is placed at index 0 first and the top id at index 0 after it, so the top
        // block ends up ahead of the banner.
        vvCallState = vvCallState.list.let {
            if (hasBanner) {
                it.insertOrReplace(0, "id_mfriends_banner")
            } else {
                it
            }
        }.insertOrReplace(0, HomeMakeFriendsState.ID_MFRIENFS_TOP).let {
            // Besides the list and banners, this reducer also marks loading as SUCCESS.
            vvCallState.copy(list = it,banner = banner,loading = LoadStatus.SUCCESS)
        }
        log("HomeMakeFriendsViewModel reducingBannerResult notifyStateInvalidate $vvCallState ")
        notifyStateInvalidate()
    }

    fun reqOnLineNum() {
        runOnStoreThread { internalRequestOnLineNum() }
    }

    private fun internalRequestOnLineNum() {
        api.homeTopData()
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<ApiResult<HomeFriendsTopBean>>() {
                    override fun onNext(t: ApiResult<HomeFriendsTopBean>) {
                        super.onNext(t)
                        reducingOnLineCount(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingOnLineCount(null)
                    }
                })
    }

    private fun reducingOnLineCount(data: HomeFriendsTopBean?) {
        // On error, data is null, so matchNum drops to 0 and the names and images become null,
        // while the top id is still kept in the list.
        vvCallState = vvCallState.copy(matchNum = data?.matchNum ?: 0,
                boyImag = data?.boyImag,
                boyName = data?.boyName,
                girlImag = data?.girlImag,
                girlName = data?.girlName,
                list = vvCallState.list.insertOrReplace(0, HomeMakeFriendsState.ID_MFRIENFS_TOP))
        log("HomeMakeFriendsViewModel reducingOnLineCount notifyStateInvalidate $vvCallState ")
        notifyStateInvalidate()
    }

    private fun internalRequestCallMemberList(isInitial: Boolean) {
        // Returns without doing anything while isRefreshing reports the current status. This stops
        // repeated boundary callbacks from sending overlapping page requests.
        if (isRefreshing(vvCallState.loading)) {
            return
        }
        // Only initial loads switch the status to LOADING; later pages leave it as it is.
        reducing(isInitial)
        // A refresh always asks for page 1; otherwise, for example, a stored page of 3 requests
        // page 4.
        val page = if (isInitial) 1 else vvCallState.page + 1
        api.homeFriendsList(null, page, 20)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<List<HomeFriendsBean>>() {
                    override fun onNext(t: List<HomeFriendsBean>) {
                        reducingResult(isInitial, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(isInitial)
                    }
                })
    }

    private fun reducingError(isInitial: Boolean) {
        // An initial failure replaces the whole list with the error id. A later failure appends
        // the no-more id, so the boundary callback stops paging.
        vvCallState = if (isInitial) {
            vvCallState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            vvCallState.copy(list = vvCallState.list.add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        log("HomeMakeFriendsViewModel reducingError notifyStateInvalidate $vvCallState ")
        notifyStateInvalidate()
    }

    private fun reducing(isInitial: Boolean) {
        if (isInitial) {
            val loading = vvCallState.copy(loading = LoadStatus.LOADING)
            vvCallState = loading
            // Uses postValue because this runs on the store thread, not the main thread.
            this.loading.postValue(loading.loading)
        }
    }

    private fun reducingResult(isInitial: Boolean, data: List<HomeFriendsBean>) {
        vvCallState = if (isInitial) {
            // An empty first page shows the top block, the banner if there is one, and an empty
            // marker, and it clears the member map.
            if (data.isEmpty()) {
                val hasBanner = vvCallState.banner.isNotEmpty()
                vvCallState.copy(page = 1, list = emptyList<String>()
                        .let {
                            if (hasBanner){
                                it.insertOrReplace(0, "id_mfriends_banner")
                            }else{
                                it
                            }
                        }
                        .insertOrReplace(0, HomeMakeFriendsState.ID_MFRIENFS_TOP)
                        .add("id_empty"),
                        data = mapOf(), loading = LoadStatus.SUCCESS)
            } else {
                // A short page marks the end: 12 results end in the no-more id, while exactly 20
                // end in more-loading, which lets the boundary callback fetch again.
                val isNoMore = data.size < 20
                val map = data.map { it.memberId.toString() }
                        .let {
                            if (vvCallState.banner.isNotEmpty()){
                                it.insertOrReplace(0, "id_mfriends_banner")
                            }else{
                                it
                            }
                        }
                        .insertOrReplace(0, HomeMakeFriendsState.ID_MFRIENFS_TOP)
                        .let {
                            if (isNoMore) {
                                it.add("id_no_more")
                            } else {
                                it.add("id_more_loading")
                            }
                        }
                // A fresh load rebuilds the id list but merges the new beans into the existing
                // data map, so entries from earlier pages stay in the map.
                vvCallState.copy(page = 1, list = map,
                        data = vvCallState.data.mutablePutAll(data.map { Pair(it.memberId.toString(), it) }),
                        loading = LoadStatus.SUCCESS)
            }
        } else {
            if (data.isEmpty()) {
                // Removes the more-loading sentinel before appending no-more, so at most one tail
                // marker remains.
                vvCallState.copy(page = 1, list = vvCallState.list.remove("id_more_loading")
                        .add("id_no_more"))
            } else {
                val isNoMore = data.size < 20
                // New member ids go after the existing ones once the old sentinel is removed, and
                // a new tail marker is then chosen by page size.
                val list = vvCallState.list.remove("id_more_loading")
                        .addAll(data.map { it.memberId.toString() })
                        .let {
                            if (isNoMore) {
                                it.add("id_no_more")
                            } else {
                                it.add("id_more_loading")
                            }
                        }
                // The page counter advances only when a later page returns data; the loading
                // status is left unchanged here.
                vvCallState.copy(page = vvCallState.page + 1, list = list,
                        data = vvCallState.data.mutablePutAll(data.map { Pair(it.memberId.toString(), it) }))
            }
        }
        log("HomeMakeFriendsViewModel reducingResult notifyStateInvalidate $vvCallState ")
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidating makes Paging discard the old source and call create, which reads the
        // freshly assigned vvCallState.
        vvCallDataSource?.invalidate()
        // The LiveData is set on the UI thread only when the status actually differs, which avoids
        // redundant emissions to observers.
        if (this.loading.value != vvCallState.loading) {
            runOnUIThread { this.loading.value = vvCallState.loading }
        }
    }

}
