/*
 * Keeps a paged list of a member's private images for each member id and a separate three-image
 * preview. reqPrivatePicList moves onto the store thread and calls the API. The result is folded
 * into immutable per-member state, in which each cell is an image id string or a sentinel id
 * string. notifyStateInvalidate then invalidates that member's data source, so the Paging library
 * rebuilds the cells from the newest state. The boundary callback in list starts the next page
 * request when the tail sentinel is reached.
 */
package com.rendalia.tianmi.main.personal.secret.pic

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
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.MemberPrivateImageBean
import com.rendalia.tianmi.main.personal.secret.EventBuyBalance
import com.rendalia.tianmi.main.personal.secret.NoPicDataEvent
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class MinePrivateImgListVM : ViewModel() {

    /**
     * Load status for each member id. It is posted immediately for initial requests and otherwise
     * only when notifyStateInvalidate sees it differ from the state's status.
     */
    val loading = MutableLiveData<Map<Int, LoadStatus>>()
    /**
     * Never mutated in place: each reducer builds a new map with insertOrReplace, so loadRange
     * always reads one complete snapshot.
     */
    var livePrivatePicListsState = mapOf<Int, MinePrivatePicListsState>()
    /**
     * Holds the data source most recently created for each member, recorded in create.
     * notifyStateInvalidate can only invalidate a source listed here.
     */
    var livePrivatePicListsDataSource = mapOf<Int, XPageKeyedDataSource>()

    //三张图片
    val dataList = MutableLiveData<List<MemberPrivateImageBean>>()

    /**
     * Only a list whose last cell is id_more_loading requests more. Tails of id_no_more, id_error
     * or id_empty stop paging.
     */
    fun list(memberId: Int): LiveData<PagedList<Cell>> {
        return livePrivatePicListDataState(memberId).toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqPrivatePicList(false, memberId)
                    }
                }
            })
    }

    fun reqPrivatePicList(initial: Boolean, memberId: Int) {
        // The state check, the reducers and the observeOnStore result all run on the store thread,
        // so the state maps are read and replaced from one place.
        runOnStoreThread {
            internalRequestPrivatePicList(initial, memberId)
        }
    }

    private fun internalRequestPrivatePicList(initial: Boolean, memberId: Int) {
        // Skips the call while this member's status counts as refreshing. Only initial requests
        // set LOADING, so load-more calls are not marked here.
        if (livePrivatePicListsState[memberId]?.loading.isRefreshing()) return
        reducing(initial, memberId)
        // An initial request always asks for page 1. A load-more after stored page 2 asks for page
        // 3. With no stored state it asks for page 1.
        val nextReqPage = if (initial) 1 else (livePrivatePicListsState[memberId]?.page ?: 0) + 1
        log("PicListViewModel request [initial:$initial] nextPage $nextReqPage memberId $memberId")
        api.getMemberPrivateImage(nextReqPage, 20, memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<MemberPrivateImageBean>>() {
                override fun onNext(t: List<MemberPrivateImageBean>) {
                    log("PicListViewModel request success page $nextReqPage result size ${t.size} $t")
                    log("PicListViewModel request success[memberId $memberId] page $nextReqPage result size ${t.size} ${t.joinToString { "-${it.id}-" }}")
                    reducingResult(initial, memberId, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    log("PicListViewModel request error page $nextReqPage")
                    log("PicListViewModel request error[memberId $memberId] page $nextReqPage")
                    reducingError(initial, memberId)
                }
            })
    }

    /**
     * An initial failure replaces the whole list with id_error. A load-more failure keeps the
     * loaded ids and swaps the tail sentinel for id_no_more. Both cases set FAILURE and leave page
     * unchanged.
     */
    internal fun reducingError(initial: Boolean, memberId: Int) {
        val state = livePrivatePicListsState[memberId] ?: MinePrivatePicListsState()
        livePrivatePicListsState = if (initial) {
            livePrivatePicListsState.insertOrReplace(memberId, state.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE))
        } else {
            livePrivatePicListsState.insertOrReplace(memberId, state.copy(list = state.list.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE))
        }
        log("PicListViewModel result error ${livePrivatePicListsState[memberId]?.list}")
        notifyStateInvalidate(memberId)
    }

    private fun reducing(initial: Boolean, memberId: Int) {
        if (initial) {
            val state = livePrivatePicListsState[memberId] ?: MinePrivatePicListsState()
            // Marks LOADING in both the state and the LiveData before the request starts, so
            // observers see the refresh at once.
            livePrivatePicListsState = livePrivatePicListsState.insertOrReplace(memberId, state.copy(loading = LoadStatus.LOADING))
            loading.postValue(loading.value.orEmpty().insertOrReplace(memberId, LoadStatus.LOADING))
        }
    }

    /**
     * Each call ends with notifyStateInvalidate, so the reduced list reaches the pager.
     */
    internal fun reducingResult(initial: Boolean, memberId: Int, data: List<MemberPrivateImageBean>) {
        val state = livePrivatePicListsState[memberId] ?: MinePrivatePicListsState()
        if (initial) {
            if (data.isEmpty()) {
                livePrivatePicListsState = livePrivatePicListsState.insertOrReplace(memberId, state.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS))
                log("PicListViewModel result initial empty ${livePrivatePicListsState[memberId]?.list}")
            } else {
                // A short first page means there is nothing further to load. For example, 13
                // results give 13 ids plus id_no_more, while 20 results give 20 ids plus
                // id_more_loading.
                val allLoaded = data.size < 20
                livePrivatePicListsState = livePrivatePicListsState.insertOrReplace(memberId, state.copy(
                    page = 1,
                    list = (data.map { it.id.toString() }.run { if (allLoaded) this.add("id_no_more") else this.add("id_more_loading") }),
                    data = (state.data.mutablePutAll(data.map { it.id.toString() to it })),
                    loading = LoadStatus.SUCCESS
                ))
                log("PicListViewModel result initial [over:$allLoaded] ${livePrivatePicListsState[memberId]?.list}")
            }
        } else {
            if (data.isEmpty()) {
                // An empty page ends paging: the tail becomes id_no_more and the boundary callback
                // stops.
                livePrivatePicListsState = livePrivatePicListsState.insertOrReplace(memberId, state.copy(page = 1, list = state.list.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.SUCCESS))
                log("PicListViewModel result more empty ${livePrivatePicListsState[memberId]?.list}")
            } else {
                // A non-empty load-more always appends id_more_loading, even for fewer than 20
                // results, so paging stops only on an empty page. For example, 20 ids, then a page
                // of 5, gives 25 ids plus id_more_loading, and the next empty page gives
                // id_no_more.
                livePrivatePicListsState = livePrivatePicListsState.insertOrReplace(memberId, state.copy(
                    page = state.page + 1,
                    list = (state.list.remove("id_more_loading").addAll(data.map { it.id.toString() }).add("id_more_loading")),
                    data = state.data.mutablePutAll(data.map { it.id.toString() to it })
                ))
                log("PicListViewModel result more list[${data.size}] ${livePrivatePicListsState[memberId]?.list}")
            }
        }
        notifyStateInvalidate(memberId)
    }

    private fun livePrivatePicListDataState(memberId: Int): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // Each invalidation makes the factory create a fresh source that reads the current
                // state. totalCount includes the tail sentinel.
                return object : XPageKeyedDataSource() {
                    override fun totalCount() = livePrivatePicListsState[memberId]?.list?.size ?: 0
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val state = livePrivatePicListsState[memberId]
                        val cells = state?.list.orEmpty()
                        // Clamps the range to the list. For example, with 22 cells, start 20 and
                        // count 20 give subList(20, 22).
                        return cells.safelySubList(maxOf(0, start), minOf(cells.size, start + count))
                            .map {
                                // Sentinel ids are expected to be turned into cells by
                                // superProcessCell. Other ids become pics cells with their bean
                                // from the data map as extra, or null if that bean is absent.
                                it.superProcessCell() ?: Cell(
                                    ItemTypes.pics,
                                    it,
                                    extra = state?.data?.get(it)
                                )
                            }
                    }
                }.also { livePrivatePicListsDataSource = livePrivatePicListsDataSource.insertOrReplace(memberId, it) }
            }
        }
    }


    private fun notifyStateInvalidate(memberId: Int) {
        // Invalidation comes first, so the pager reloads from the state that was just written.
        livePrivatePicListsDataSource[memberId]?.invalidate()
        if (loading.value?.get(memberId) != livePrivatePicListsState[memberId]?.loading) {
            livePrivatePicListsState[memberId]?.loading?.let {
                loading.postValue(loading.value.orEmpty().insertOrReplace(memberId, it))
            }
        }
    }

    //3张照片
    fun reqPrivatePicThreeList(initial: Boolean, memberId: Int) {
        runOnStoreThread {
            getThreePics(initial, memberId)
        }
    }

    //请求三张照片
    private fun getThreePics(initial: Boolean, memberId: Int) {
        // Always fetches page 1 with size 3 and never touches the paged state.
        api.getMemberPrivateImage(1, 3, memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<MemberPrivateImageBean>>() {
                override fun onNext(t: List<MemberPrivateImageBean>) {
                    // Posts the three-image preview to dataList.
                    dataList.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // A ServerException with code 4005 posts EventBuyBalance(0), and other server
                    // codes post nothing. Any non-server error posts NoPicDataEvent.
                    when (e) {
                        is ServerException -> {
                            if (e.code == 4005) {
                                postEvent(EventBuyBalance(0))
                            }
                        }
                        else -> {
                            postEvent(NoPicDataEvent())
                        }
                    }
                }
            })
    }


}
