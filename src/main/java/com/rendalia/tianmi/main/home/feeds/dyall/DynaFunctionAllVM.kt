/*
 * Holds the state of a paged feed of dynamics and exposes it as a PagedList LiveData plus a
 * LiveData of the load status. Each state change runs on the store thread through runOnStoreThread
 * or observeOnStore, builds a new DynamicAllState copy, and then calls notifyStateInvalidate,
 * which invalidates the live data source so paging rebuilds from the new state. The list holds
 * string ids, including the marker ids "id_more_loading", "id_no_more", "id_empty" and "id_error",
 * and data maps each id to its bean. When paging reaches "id_more_loading" at the end, the next
 * page is requested. The other calls send follow, delete, praise, report and comment requests to
 * the server, then patch the state the same way.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import androidx.lifecycle.LifecycleOwner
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
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.main.home.feeds.DYNAMICA_PAGE_SIZE
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.removeIfExist
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.runOnStoreThread
import kotlin.math.min

/**
 * View model for one dynamic feed; its state is written on the store thread, and the paging data
 * source is rebuilt after each write.
 */
class DynaFunctionAllVM : ViewModel() {

    /**
     * Replaced as a whole on every change and never mutated in place; it is written only inside
     * store-thread blocks or callbacks observed on the store thread.
     */
    var dynamicAllState = DynamicAllState()

    /**
     * The most recent data source built by the factory; notifyStateInvalidate invalidates it so
     * paging asks the factory for a new one.
     */
    var dynamicAllDataSource: XPageKeyedDataSource? = null

    /**
     * Sent as the second argument of dynamicListV3 on every list request.
     */
    var type = 1

    /**
     * Mirrors dynamicAllState.loading; it is set with postValue, so it can be updated from the
     * store thread.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * initial = true reloads from page 1 with cursor 0; false appends the page after the one
     * stored in the state.
     */
    fun reqDynamicSquare(initial: Boolean) {
        runOnStoreThread {
            internalRequestAll(initial)
        }
    }

    /**
     * Only a fresh load shows LOADING; appends leave the status as it is, so the list already
     * shown stays in place.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dynamicAllState = dynamicAllState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dynamicAllState.loading)
        }
    }

    /**
     * Stops overlapping append requests; only appends set it, and both onNext and onError clear
     * it.
     */
    private var loadingMore = false

    /**
     * Any request is dropped while isRefreshing() holds for the current status, and an append is
     * also dropped while another append is still in flight.
     */
    private fun internalRequestAll(initial: Boolean) {
        if (dynamicAllState.loading.isRefreshing()) {
            return
        }
        if (!initial) {
            if (loadingMore) return
            loadingMore = true
        }
        // Cursor for the server: the dynamicId of the last item of the previous page, or 0 on a
        // fresh load.
        val pageDynamicIdUid = if (initial) 0 else dynamicAllState.pageDynamicIdUid
        reducing(initial)
        // Worked example: after a fresh load the state holds page 1, so the first append asks for
        // page 2 and then stores 2 if items arrive.
        val page = if (initial) 1 else dynamicAllState.page + 1
        api.dynamicListV3(
            page,
            type,
            pageDynamicIdUid,
            DYNAMICA_PAGE_SIZE
        ).map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<DynamicItemBean>>() {
                // Ids in LocalBlackDynamicList are removed before reducing, so those items never
                // reach list or data.
                override fun onNext(t: List<DynamicItemBean>) {
                    if (!initial) loadingMore = false
                    // 过滤掉本地屏蔽的动态
                    reducingResult(initial, t.filter { !LocalBlackDynamicList.contains(it.dynamicId.toString()) })
                }

                override fun onError(e: Throwable) {
                    if (!initial) loadingMore = false
                    reducingError(initial)
                }
            })
    }

    /**
     * A failed fresh load replaces the list with the single "id_error" cell. A failed append swaps
     * the loading marker for "id_no_more", so the boundary callback stops asking for pages. Both
     * cases set FAILURE.
     */
    private fun reducingError(initial: Boolean) {
        dynamicAllState = if (initial) {
            dynamicAllState.copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE,
            )
        } else {
            dynamicAllState.copy(
                list = dynamicAllState.list remove "id_more_loading" add "id_no_more",
                loading = LoadStatus.FAILURE,
            )
        }
        notifyStateInvalidate()
    }

    /**
     * Builds the next state from one page of results and then invalidates the data source. Beans
     * are merged into data by id and never cleared, while list decides which ids are shown and in
     * what order.
     */
    private fun reducingResult(
        initial: Boolean,
        wrapper: List<DynamicItemBean>
    ) {
        dynamicAllState = if (initial) {
            if (wrapper.isEmpty()) {
                dynamicAllState.copy(
                    page = 1,
                    pageDynamicIdUid = 0,
                    list = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // A short page means there is nothing left. For example, if DYNAMICA_PAGE_SIZE
                // were 20 and 12 items came back, the list would end with "id_no_more" instead of
                // "id_more_loading".
                val isLoadAll = wrapper.size < DYNAMICA_PAGE_SIZE
                dynamicAllState.copy(
                    page = 1,
                    pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                    list = if (isLoadAll) {
                        wrapper.map { it.dynamicId.toString() } add "id_no_more"
                    } else {
                        wrapper.map { it.dynamicId.toString() } add "id_more_loading"
                    },
                    data = dynamicAllState.data.mutablePutAll(wrapper.map { it.dynamicId.toString() to it }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty append ends the feed by replacing the loading marker with "id_no_more".
            if (wrapper.isEmpty()) {
                dynamicAllState.copy(
                    page = 1,
                    list = dynamicAllState.list remove "id_more_loading" add "id_no_more"
                )
            } else {
                // A non-empty append always ends with "id_more_loading", even for a short page;
                // the end is then detected when the next request comes back empty.
                dynamicAllState.copy(
                    page = dynamicAllState.page + 1,
                    pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                    list = (dynamicAllState.list remove "id_more_loading" addAll wrapper.map { it.dynamicId.toString() }) add "id_more_loading",
                    data = dynamicAllState.data.mutablePutAll(wrapper.map { it.dynamicId.toString() to it }),
                )
            }
        }
        notifyStateInvalidate()
    }

    /**
     * Invalidates first, so paging reloads from the new state, then posts the status only when it
     * differs from the current LiveData value.
     */
    fun notifyStateInvalidate() {
        dynamicAllDataSource?.invalidate()
        if (loading.value != dynamicAllState.loading) {
            loading.postValue(dynamicAllState.loading)
        }
    }

    /**
     * Paging calls create again after every invalidate. The new source is stored each time, so the
     * next state change invalidates the source that is in use.
     */
    private fun dynamicDataState(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val cell = DynaFunctionAllVMDynamicDataStateCreateClosure1x1(this@DynaFunctionAllVM)
                dynamicAllDataSource = cell
                return cell
            }
        }
    }

    /**
     * pageSize 10 only sets how paging slices the cells; the server page size is
     * DYNAMICA_PAGE_SIZE.
     */
    val dynamicDataAll: LiveData<PagedList<Cell>> =
        dynamicDataState().toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                // Only the loading marker starts an append; the other markers end the feed without
                // any request.
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqDynamicSquare(false)
                    }
                }
            })

    /**
     * 关注主播
     */
    fun reqFollow(item: DynamicItemBean) {
        // Failures are ignored; only errcode 0 updates the follow state, looked up by the
        // dynamic's id.
        api.roomFollow2(ApiArgs.get().followBroadcaster(item.memberId, 0, "0"))
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode == 0) {
                        DebugLog.d("关注成功")
                        updateFollowStatus(item.dynamicId.toString(), true)
                    }
                }
            })
    }

    /**
     * Runs on the store thread, which keeps writes to the state in order with the other updates.
     */
    fun remove(dynamicId: String) {
        runOnStoreThread(DynaFunctionAllVMRemoveClosure(dynamicId, this))
    }

    /**
     * Drops matching ids from list only; the bean stays in data.
     */
    fun deleteUpdate(dynamicId: String) {
        runOnStoreThread {
            dynamicAllState = dynamicAllState.copy(
                list = dynamicAllState.list removeIfExist DynaFunctionAllVMDeleteUpdateClosure1x1x1(dynamicId)
            )
            notifyStateInvalidate()
        }
    }

    /**
     * The observer is tied to owner. The list is updated only when the server answers with errcode
     * 0.
     */
    fun deleteDynamic(owner: LifecycleOwner, dynamicId: Int) {
        val db = ApiArgs.get().getDeleteDynamicRB(dynamicId)
        api.dynamicDelete(db)
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>(owner) {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode == 0) {
                        deleteUpdate(dynamicId.toString())
                    }
                }
            })
    }

    /**
     * The dynamic is used only to find memberId; if the id is not in data, nothing changes. An
     * exception while copying is printed, and invalidation still runs.
     */
    private fun updateFollowStatus(dynamicId: String, isFollow: Boolean) {
        runOnStoreThread {
            val item = dynamicAllState.data[dynamicId] ?: return@runOnStoreThread
            val userId = item.memberId
            try {
                dynamicAllState = dynamicAllState.copy(
                    data = dynamicAllState.data replaceIf DynaFunctionAllVMUpdateFollowStatusClosure1x1x1(
                        userId,
                        isFollow
                    )
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
            notifyStateInvalidate()
        }
    }

    //动态点赞
    fun doPraiseDynamic(owner: LifecycleOwner, type: Int,dynamicId: Int) {
        // The subscription is bound to owner's lifecycle; errors are only printed.
        val db = ApiArgs.get().getDoDynamicPraiseRB(type,dynamicId)
        api.dynamicPraise(db)
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({
                if (it.errcode == 0) {
                    updateLikeStatus(dynamicId, true)
                }
            }, { it.printStackTrace() }).bindLifecycle(owner)
    }

    //动态点赞
    private fun updateLikeStatus(dynamicId: Int, isLike: Boolean) {
        // Writes into data on the store thread, then invalidates the data source so paging
        // rebuilds from the new beans.
        runOnStoreThread {
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data replaceIf DynaFunctionAllVMUpdateLikeStatusClosure1x1x1(
                    dynamicId,
                    isLike
                )
            )
            notifyStateInvalidate()
        }
    }

    //动态举报
    fun reportDynamic(owner: LifecycleOwner, dynamicId: String, reportType: String, callback: () -> Unit) {
        // The callback is passed to the observer, and that observer is bound to owner before it
        // subscribes.
        val rb = ApiArgs.get().getDoReportDynamicRB(dynamicId, reportType)
        api.dynamicReport(rb)
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(DynaFunctionAllVMReportDynamicClosure(callback).apply { bindLifecycle(owner) })
    }

    //点赞接口
    fun requestDynamicPraise(dynamicId: Int,type: Int) {
        // The DynamicPraise returned by the server is added at the front of the like list through
        // updateLikeList.
        api.dynamicPraiseNew(dynamicId,type).map(
            ApiResultMapTransformer()
        )
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<DynamicPraise>() {
                override fun onNext(t: DynamicPraise) {
                    updateLikeList(dynamicId,t, true)
                }
            })
    }

    //删除评论
    fun requestDeleteComment(dynamicComment: DynamicComment,dynamicId: Int) {
        // Only errcode 0 removes the comment from the local state; any other result leaves it
        // unchanged.
        api.dynamicDeleteCommentNew(dynamicComment.id)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    if(t.errcode == 0){
                        updateCommentDeleteList(dynamicId,dynamicComment)
                    }
                }
            })
    }


    //更新大赏状态
    fun updateDaShanStatus(dynamicId: Int, isDaShan: Boolean) {
        // Patches data through replaceIf, then invalidates so the feed redraws.
        runOnStoreThread {
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data replaceIf DynaFunctionAllVMUpdateDaShanStatusClosure1x1x1(
                    dynamicId,
                    isDaShan
                )
            )
            notifyStateInvalidate()
        }
    }

    //评论接口
    fun updateCommentList(dynamicId: Int,item: DynamicComment) {
        // Adds the new comment at the front, keeps at most three, and raises the count by one. For
        // example, three comments become four, and the first three are kept. Nothing happens if
        // the id is not in data.
        runOnStoreThread {
            val dynamicItemBean  = dynamicAllState.data[dynamicId.toString()] ?: return@runOnStoreThread
            val commentNum = dynamicItemBean.dynamicCommentNum
            val commentListNew = dynamicItemBean.commentTopThreeList ?: emptyList()
            val commentList = commentListNew.add(0, item)
            val dynamicItemBeanNew = dynamicItemBean.copy(dynamicCommentNum = commentNum + 1, commentTopThreeList = commentList.subList(0,min(3,commentList.size)))
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data.insertOrReplace(dynamicItemBeanNew.dynamicId.toString(), dynamicItemBeanNew)
            )
            notifyStateInvalidate()
        }
    }


    //点赞接口
    fun updateLikeList(dynamicId: Int,item: DynamicPraise, isPraise: Boolean) {
        // Adds the praise at the front, sets isPraise to 1, raises the count by one, and keeps at
        // most 50 entries; a list of 50 grows to 51 and is cut back to its first 50.
        runOnStoreThread {
            val dynamicItemBean  = dynamicAllState.data[dynamicId.toString()] ?: return@runOnStoreThread
            val likeNum = dynamicItemBean.dynamicPraiseNum
            val likeListNew = dynamicItemBean.praiseMemberInfos ?: emptyList()
            val likeList = likeListNew.add(0, item)
            val dynamicItemBeanNew = dynamicItemBean.copy(dynamicPraiseNum = likeNum + 1, isPraise = 1, praiseMemberInfos = likeList.subList(0,min(50,likeList.size)))
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data.insertOrReplace(dynamicItemBeanNew.dynamicId.toString(), dynamicItemBeanNew)
            )
            notifyStateInvalidate()
        }
    }

    //评论删除接口
    fun updateCommentDeleteList(dynamicId: Int,item: DynamicComment) {
        log("updateCommentDeleteList 1")
        runOnStoreThread {
            log("updateCommentDeleteList 2")
            val dynamicItemBean  = dynamicAllState.data[dynamicId.toString()] ?: return@runOnStoreThread
            val commentNum = dynamicItemBean.dynamicCommentNum
            val commentListNew = dynamicItemBean.commentTopThreeList ?: emptyList()
            // Removes the matching comment, keeps at most three, and lowers the count by one.
            val commentList = commentListNew.removeIfExist(DynaFunctionAllVMUpdateCommentDeleteListCommentListClosure1x1(item)).let { it.subList(0,min(3,it.size)) }
            log("updateCommentDeleteList commentListNew==${commentList.size}")
            val dynamicItemBeanNew = dynamicItemBean.copy(dynamicCommentNum = commentNum - 1, commentTopThreeList = commentList)
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data.insertOrReplace(dynamicItemBeanNew.dynamicId.toString(), dynamicItemBeanNew)
            )
            notifyStateInvalidate()
        }
    }


}
