/*
 * Builds the home follow tab as one paged list: followState holds a flat list of string ids, and
 * the data source turns each id into a Cell, either a header or placeholder or a room looked up in
 * dataRoom. The followed-live request and the recommended-live request run on the store thread,
 * and each reply rebuilds the whole id list, reusing the section the other reply last stored.
 * After every state change, notifyStateInvalidate invalidates the current data source so paging
 * reloads from followState, and it publishes the load status. The boundary callback asks for
 * recommendations again when the last loaded cell is the "id_more_loading" marker.
 */
package com.rendalia.tianmi.main.home.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.info.LiveListPageBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class FollowsViewModel : ViewModel() {

    /**
     * Each reducer replaces this with a copy. The data source reads it only when paging loads, so
     * a new list shows up only after an invalidate.
     */
    var followState: FollowState = FollowState()

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Holds the most recently created source so notifyStateInvalidate can invalidate it. Paging
     * calls create again after each invalidate, which reassigns it.
     */
    var followDataSoure: XPageKeyedDataSource? = null

    val followsData: LiveData<PagedList<Cell>> = followDatasourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Runs only when the final cell's id is exactly this marker. Passing false means
                // the state is not switched to LOADING first.
                if ("id_more_loading" == itemAtEnd.id) {
                    reqRecommendLive(false)
                }
            }
        }
    )

    private fun followDatasourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val datasource = object : XPageKeyedDataSource() {
                override fun totalCount(): Int {
                    return followState.list.size
                }

                // Clamps the window to the list bounds. For example, offset 40 with count 20 over
                // 45 ids yields ids 40 to 44.
                override fun loadRange(loadOffset: Int, loadCount: Int): MutableList<Cell> {
                    val start = loadOffset.coerceAtLeast(0)
                    val end = (loadOffset + loadCount).coerceAtMost(followState.list.size)
                    return followState.list.safelySubList(start, end).map {

                        // superProcessCell gets the first chance at each id, and the when runs
                        // only if it returns null. Any id the when does not match, such as a room
                        // number, becomes a ROOM_LR cell whose extra is that id's dataRoom entry.
                        it.superProcessCell()
                            ?: when (it) {
                                "ID_FOLLOW_HEADER" -> Cell(
                                    type = FollowsItemType.followHeader,
                                    id = it,
                                    extra = followState.liveList.size
                                )
                                "ID_RECOMMEND_HEADER" -> Cell(
                                    type = FollowsItemType.recommendHeader,
                                    id = it
                                )
                                "ID_NO_FOLLOW" -> Cell(
                                    type = FollowsItemType.noFollow,
                                    id = it
                                )
                                "ID_NO_LIVE" -> Cell(
                                    type = FollowsItemType.noLive,
                                    id = it
                                )
                                else -> Cell(
                                    type = FollowsItemType.ROOM_LR,
                                    id = it,
                                    extra = followState.dataRoom[it]
                                )
                            }
                    }.toMutableList()
                }
            }
            // Stored before it is returned, so a later invalidate reaches this instance.
            followDataSoure = datasource
            return datasource
        }
    }


    fun reqFollowLive() = runOnStoreThread {
        // Skips the call while a refresh is in progress.
        if (followState.loading.isRefreshing()) return@runOnStoreThread
        api.roomFollowMemberLive(4, 1).subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<ApiResult<LiveListPageBean>>() {
                override fun onNext(t: ApiResult<LiveListPageBean>) {
                    // This error code is handled as a null payload, which leads to the
                    // ID_NO_FOLLOW placeholder.
                    if (t.errcode == 4018) {
                        reducingFollowsLive(null)
                    }else{
                        reducingFollowsLive(t.data)
                    }
                }
            })
    }

    fun reqRecommendLive(initial: Boolean) = runOnStoreThread {
        if (followState.loading.isRefreshing()) return@runOnStoreThread
        // Only the initial call marks LOADING, and it does so before the request. The isRefreshing
        // guard then rejects overlapping calls until a result or error arrives.
        reducing(initial)
        api.liveRecommend()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<LiveItemBean>>() {
                override fun onNext(t: List<LiveItemBean>) {
                    reducingResult(t)
                }

                // The adapter's own onError runs first, and then the failure is reduced into the
                // list.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            followState = followState.copy(loading = LoadStatus.LOADING)
            loading.postValue(followState.loading)
        }
    }

    /**
     * An initial failure replaces the whole list with a single "id_error" entry. A later failure
     * keeps the list and appends "id_no_more". Both set FAILURE.
     */
    fun reducingError(initial: Boolean) {
        followState = if (initial) {
            followState.copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            followState.copy(
                list = followState.list.add("id_no_more"),
                loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    /**
     * The list is built by prepending in reverse. With liveList ["7"] and rooms 3 and 5, the
     * result is [ID_FOLLOW_HEADER, "7", ID_RECOMMEND_HEADER, "3", "5", id_no_more].
     */
    fun reducingResult(data: List<LiveItemBean>) {
        val recommendList = mutableListOf<String>()
        val recommendRoomNo = data.map { "${it.roomNo}" }
        if (data.isNotEmpty()) {
            recommendList.addAll(0, recommendRoomNo)
        } else {
            recommendList.add(0, "id_empty")
        }

        recommendList.add(0, "ID_RECOMMEND_HEADER")

        val liveList = followState.liveList
        // The follow section comes from liveList and noFollowFlag as stored by the last follow
        // reply.
        if (liveList.isNotEmpty()) {
            recommendList.addAll(0, liveList)
        } else if (followState.noFollowFlag) {
            recommendList.add(0, "ID_NO_FOLLOW")
        } else {
            recommendList.add(0, "ID_NO_LIVE")
        }


        recommendList.add(0, "ID_FOLLOW_HEADER")
        recommendList.add("id_no_more")

        val rd = followState.dataRoom
        // Recommended rooms are stored with type 1, keyed by their roomNo string. Followed rooms
        // get type 2 below.
        val addRoomData = data.map {
            it.roomNo.toString() to it.copy(type = 1)
        }
        followState = followState.copy(
            page = 1,
            list = recommendList,
            recommendList = recommendRoomNo,
            dataRoom = rd.mutablePutAll(addRoomData),
            loading = LoadStatus.SUCCESS
        )


        notifyStateInvalidate()
    }

    /**
     * This mirrors reducingResult, but it takes the recommend section from the stored
     * recommendList and appends no "id_no_more".
     */
    fun reducingFollowsLive(wrapper: LiveListPageBean?) {
        val resultList = mutableListOf<String>()

        val recommendList = followState.recommendList
        if (recommendList.isNotEmpty()) {
            resultList.addAll(0, recommendList)
        } else {
            resultList.add(0, "id_empty")
        }

        resultList.add(0, "ID_RECOMMEND_HEADER")

        var liveData = listOf<LiveItemBean>()
        var followRoomNo = listOf<String>()
        if (wrapper == null) {
            // This mutates the current state object in place. The copy below carries the value,
            // and reducingResult reads it to choose its placeholder.
            followState.noFollowFlag = true
            resultList.add(0, "ID_NO_FOLLOW")
        } else {
            // Null content is treated as an empty list, which leads to ID_NO_LIVE.
            liveData = liveData.addAll(wrapper.content ?: emptyList())
            followRoomNo = followRoomNo.addAll(liveData.map { "${it.roomNo}" })
            if (liveData.isNotEmpty()) {
                followState.noFollowFlag = false
                resultList.addAll(0, followRoomNo)
            } else {
                // The reply was present, so the user is not flagged as following nobody, even
                // though no followed room is live.
                followState.noFollowFlag = false
                resultList.add(0, "ID_NO_LIVE")
            }
        }

        resultList.add(0, "ID_FOLLOW_HEADER")


        val rd = followState.dataRoom
        val addRoomData = liveData.map {
            it.roomNo.toString() to it.copy(type = 2)
        }
        followState = followState.copy(
            page = 1,
            list = resultList,
            liveList = followRoomNo,
            dataRoom = rd.mutablePutAll(addRoomData),
            loading = LoadStatus.SUCCESS
        )

        notifyStateInvalidate()
    }


    private fun notifyStateInvalidate() {
        followDataSoure?.invalidate()
        // Posts only when the status differs from the current LiveData value, so repeated SUCCESS
        // reductions do not emit again.
        if (loading.value != followState.loading) {
            loading.postValue(followState.loading)
        }
    }

}
