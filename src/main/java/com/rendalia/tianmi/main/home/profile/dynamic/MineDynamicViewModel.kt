/*
 * Keeps the user's own dynamics feed, loaded for the member returned by self(), as one immutable
 * DynamicAllState snapshot and exposes it to the UI as a paged list of cells. Requests hop onto
 * the store thread, call the API, and then reduce the reply into a new snapshot made with copy.
 * Each reduction ends in notifyStateInvalidate, which invalidates the current paging source so the
 * factory builds a fresh one. The ordered list holds dynamic id strings plus marker ids
 * ("id_more_loading", "id_no_more", "id_empty", "id_error"), while data maps id strings to beans.
 * Follow, praise, delete and comment actions patch that same snapshot through the same
 * store-thread path.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import androidx.annotation.WorkerThread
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
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.removeIfExist
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.log

import io.reactivex.disposables.Disposable

class MineDynamicViewModel : ViewModel() {
    /**
     * Holds the source most recently built by the factory in dynamicDataState. Invalidating it
     * makes Paging ask the factory again, which overwrites this field.
     */
    var dynamicAllDataSource: XPageKeyedDataSource? = null

    /**
     * Written with postValue because every writer in this class runs off the main thread.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * Never mutated in place, only replaced with copy. Every write shown here runs in a
     * runOnStoreThread block or a store-thread observer, so reads and writes share that one
     * thread.
     */
    var dynamicAllState: DynamicAllState = DynamicAllState()

    /**
     * Blocks a second load-more while one is in flight. Only non-initial requests set or clear it.
     */
    private var loadingMore = false

    /**
     * The page size of 10 matches the page size sent in internalRequestAll.
     */
    val dynamicDataAll: LiveData<PagedList<Cell>> =
        dynamicDataState().toLiveData(
                10,
                boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                    override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                        // Only the trailing "id_more_loading" marker asks for the next page. Lists
                        // ending in "id_no_more", "id_empty" or "id_error" stop paging.
                        if ("id_more_loading" == itemAtEnd.id) {
                            reqDynamicSquare(false)
                        }
                    }
                })

    /**
     * Callable from any thread, because the work is moved onto the store thread first.
     */
    fun reqDynamicSquare(initial: Boolean) {
        runOnStoreThread {
            internalRequestAll(initial)
        }
    }

    @WorkerThread
    private fun reducing(initial: Boolean) {
        // Only initial loads switch the status to LOADING. Load-more leaves it unchanged and is
        // tracked by loadingMore instead.
        if (initial) {
            dynamicAllState = dynamicAllState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dynamicAllState.loading)
        }
    }

    @WorkerThread
    private fun internalRequestAll(initial: Boolean) {
        // While the status reports refreshing, both initial and load-more requests are dropped, so
        // a refresh cannot overlap another.
        if (dynamicAllState.loading.isRefreshing()) return
        if (!initial && loadingMore) return

        reducing(initial)
        if (!initial) loadingMore = true

        // After page 2 has loaded, page is 2, so load-more requests page 3. An initial load always
        // restarts from page 1.
        val page = if (initial) 1 else dynamicAllState.page + 1
        val personInfo = self()
        api.dynamicPersonalList(personInfo.id,page,10)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<List<DynamicItemBean>>() {
                    override fun onNext(t: List<DynamicItemBean>) {
                        // The flag is cleared before reducing, so the next boundary callback is
                        // not blocked.
                        if (!initial) loadingMore = false
                        reducingResult(initial, t)
                    }

                    override fun onError(e: Throwable) {
                        // Failures clear the flag too; otherwise paging would stay locked after
                        // one error.
                        if (!initial) loadingMore = false
                        reducingError(initial)
                    }
                })
    }

    @WorkerThread
    private fun reducingError(initial: Boolean) {
        // A failed initial load replaces the whole list with the single error marker. A failed
        // load-more appends "id_no_more" to the current list. Both set FAILURE.
        dynamicAllState = if (initial) {
            dynamicAllState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            dynamicAllState.copy(list = dynamicAllState.list.add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    @WorkerThread
    private fun reducingResult(initial: Boolean, wrapper: List<DynamicItemBean>) {
        if (initial) {
            // An empty first page shows only the "id_empty" marker and leaves the data map
            // untouched.
            if (wrapper.isEmpty()) {
                dynamicAllState = dynamicAllState.copy(page = 1,
                        lastDynamicId = 0, list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // A full page suggests more items. For example, 10 items append "id_more_loading",
                // while 7 items append "id_no_more" and end paging.
                val hasMore = wrapper.size >= 10
                dynamicAllState = dynamicAllState.copy(
                        page = 1,
                        lastDynamicId = wrapper.lastOrNull()?.dynamicId ?: 0,
                        list = (wrapper.map { it.dynamicId.toString() }).run {
                            if (hasMore) add("id_more_loading") else add("id_no_more")
                        },
                        data = dynamicAllState.data.mutablePutAll((wrapper.map { Pair(it.dynamicId.toString(), it) })),
                        loading = LoadStatus.SUCCESS)
            }
        } else {
            // An empty later page swaps the loading marker for "id_no_more", which ends paging.
            dynamicAllState = if (wrapper.isEmpty()) {
                dynamicAllState.copy(page = 1,
                        list = dynamicAllState.list.remove("id_more_loading").add("id_no_more"))
            } else {
                // A non-empty later page removes the marker, appends the new ids and re-adds the
                // marker whatever the page size. For example, if page 3 returns 4 items, the list
                // still ends in the marker; the next request for page 4 comes back empty and then
                // yields "id_no_more".
                dynamicAllState.copy(page = dynamicAllState.page + 1,
                        lastDynamicId = wrapper.lastOrNull()?.dynamicId ?: 0,
                        list = dynamicAllState.list.remove("id_more_loading")
                                .addAll(wrapper.map { it.dynamicId.toString() }).add("id_more_loading"),
                        data = dynamicAllState.data.mutablePutAll(wrapper.map { Pair(it.dynamicId.toString(), it) }))
            }
        }
        notifyStateInvalidate()
    }

    @WorkerThread
    fun notifyStateInvalidate() {
        // Paging drops the invalidated source and calls the factory's create() for a new one.
        dynamicAllDataSource?.invalidate()
        // Comparing with the current value avoids re-posting an unchanged status. The value can
        // lag a pending postValue, however, so a repeat post is still possible.
        if (loading.value != dynamicAllState.loading) {
            loading.postValue(dynamicAllState.loading)
        }
    }

    private fun dynamicDataState(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // Each new source is stored so the next notifyStateInvalidate targets the live
                // one.
                return MineDynamicViewModelDynamicDataStateCreateClosure1x1(this@MineDynamicViewModel).apply {
                    dynamicAllDataSource = this
                }
            }
        }
    }

    /**
     * The reply arrives on the main thread; updateFollowStatus then moves the state change to the
     * store thread.
     */
    fun reqFollow(item: DynamicItemBean) {
        val body = ApiArgs.get().followBroadcaster(item.memberId, 0, "0")
        api.roomFollow2(body)
                .compose(ApiResultComposeTransformer<ApiResult<*>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onNext(t: ApiResult<*>) {
                        // Only errcode 0 counts as success. Any other code leaves the state
                        // unchanged.
                        if (t.errcode == 0) {
                            DebugLog.d("关注成功")
                            updateFollowStatus(item.dynamicId.toString(), true)
                        }
                    }

                })
    }

    fun remove(dynamicId: String) {
        runOnStoreThread(MineDynamicViewModelRemoveClosure(dynamicId, this))
    }

    fun deleteUpdate(dynamicId: String) {
        runOnStoreThread {
            // Only the id is removed from the ordered list. The bean stays in data.
            dynamicAllState = dynamicAllState.copy(list = dynamicAllState.list.removeIfExist(MineDynamicViewModelDeleteUpdateClosure1x1x1(dynamicId)))
            notifyStateInvalidate()
        }
    }

    fun deleteDynamic(owner: LifecycleOwner, dynamicId: Int) {
        val rb = ApiArgs.get().getDeleteDynamicRB(dynamicId)
        api.dynamicDelete(rb)
                .compose(ApiResultComposeTransformer<ApiResult<*>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>(owner) {
                    override fun onNext(t: ApiResult<*>) {
                        if (t.errcode == 0) {
                            // The Int id is turned into a string because list entries are id
                            // strings.
                            deleteUpdate(dynamicId.toString())
                        }
                    }
                })
    }

    private fun updateFollowStatus(dynamicId: String, isFollow: Boolean) {
        runOnStoreThread {
            // If the dynamic is not in data, for example because it was never loaded, the update
            // ends silently without invalidating.
            val item = dynamicAllState.data[dynamicId] ?: return@runOnStoreThread
            val memberId = item.memberId
            try {
                // The predicate is built from the author's memberId rather than the dynamic id. If
                // replaceIf throws, the trace is printed, the old state is kept, and the
                // invalidate below still runs.
                dynamicAllState = dynamicAllState.copy(data = dynamicAllState.data.replaceIf(MineDynamicViewModelUpdateFollowStatusClosure1x1x1(memberId, isFollow)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            notifyStateInvalidate()
        }
    }

    fun doPraiseDynamic(owner: LifecycleOwner, type: Int, dynamicId: Int) {
        val rb = ApiArgs.get().getDoDynamicPraiseRB(type, dynamicId)
        val req: Disposable = api.dynamicPraise(rb)
                .compose(ApiResultComposeTransformer<ApiResult<*>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe { t ->
                    if (t.errcode == 0) {
                        // On success the dynamic is always marked liked; the type argument is not
                        // passed on.
                        updateLikeStatus(dynamicId, true)
                    }
                }
        // Ties disposal of this request to the owner's lifecycle.
        req.bindLifecycle(owner)
    }

    private fun updateLikeStatus(dynamicId: Int, isLike: Boolean) {
        runOnStoreThread {
            dynamicAllState = dynamicAllState.copy(data = dynamicAllState.data.replaceIf(MineDynamicViewModelUpdateLikeStatusClosure1x1x1(dynamicId, isLike)))
            notifyStateInvalidate()
        }

    }

    fun reportDynamic(owner: LifecycleOwner, dynamicId: String, reportType: String, callback: () -> Unit) {
        val rb = ApiArgs.get().getDoReportDynamicRB(dynamicId, reportType)
        api.dynamicReport(rb)
                .compose(ApiResultComposeTransformer<ApiResult<*>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(MineDynamicViewModelReportDynamicClosure(callback).apply { bindLifecycle(owner) })
    }

    /**
     * 动态 点赞述职列表
     */
    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        api.dynamicPraiseNew(dynamicId, type)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<DynamicPraise>() {
                    override fun onNext(t: DynamicPraise) {
                        // The returned praise entry is added to the head of the likes list.
                        updateLikeList(dynamicId, t, true)
                    }

                })
    }

    /**
     * 动态 评论删除
     */
    fun requestDeleteComment(dynamicComment: DynamicComment, dynamicId: Int) {
        // No ApiResultComposeTransformer is applied here, so errcode is checked by hand in onNext.
        api.dynamicDeleteCommentNew(dynamicComment.id)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onNext(t: ApiResult<*>) {
                        if (t.errcode == 0) {
                            updateCommentDeleteList(dynamicId, dynamicComment)
                        }
                    }
                })
    }

    /**
     * 更新动态搭讪状态
     */
    fun updateDaShanStatus(dynamicId: Int, isDaShan: Boolean) {
        runOnStoreThread {
            dynamicAllState = dynamicAllState.copy(data = dynamicAllState.data.replaceIf(MineDynamicViewModelUpdateDaShanStatusClosure1x1x1(dynamicId, isDaShan)))
            notifyStateInvalidate()
        }
    }

    /**
     * 更新动态评论列表
     */
    fun updateCommentList(dynamicId: Int, item: DynamicComment) {
        runOnStoreThread {
            val data = dynamicAllState.data
            val mineDynamic = data[dynamicId.toString()] ?: return@runOnStoreThread
            val commentNum = mineDynamic.dynamicCommentNum
            // A null top-three list is treated as empty.
            var comment = mineDynamic.commentTopThreeList ?: listOf()

            comment = comment.add(0, item)
            // The new comment goes first and the list is cut to 3 entries. For example, 3 existing
            // comments plus 1 gives 4, and the oldest is dropped. The comment count rises by one.
            val maxCommentLen = minOf(3, comment.size)
            val mineDynamicNew = mineDynamic.copy(dynamicCommentNum = commentNum + 1,
                    commentTopThreeList = comment.subList(0, maxCommentLen))

            // insertOrReplace uses the same id-string key, so the existing entry is overwritten.
            dynamicAllState = dynamicAllState.copy(data = data.insertOrReplace(mineDynamicNew.dynamicId.toString(), mineDynamicNew))
            notifyStateInvalidate()
        }
    }

    /**
     * 更新动态点赞列表
     */
    fun updateLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean) {
        runOnStoreThread {
            val data = dynamicAllState.data
            val mineDynamic = data[dynamicId.toString()] ?: return@runOnStoreThread
            var praiseNum = mineDynamic.dynamicPraiseNum
            var commentList = mineDynamic.praiseMemberInfos ?: listOf()

            commentList = commentList.add(0, item)
            // The likes list is capped at 50 entries, newest first. praiseStatus becomes 1 and the
            // like count rises by one.
            val maxLikeLen = minOf(50, commentList.size)
            praiseNum++
            val mineDynamicNew = mineDynamic.copy(dynamicPraiseNum = praiseNum,
                    praiseStatus = 1,
                    praiseMemberInfos = commentList.subList(0, maxLikeLen))

            dynamicAllState = dynamicAllState.copy(data = data.insertOrReplace(mineDynamicNew.dynamicId.toString(), mineDynamicNew))
            notifyStateInvalidate()
        }
    }

    /**
     * 删除评论后更新动态评论列表
     */
    fun updateCommentDeleteList(dynamicId: Int, item: DynamicComment) {
        log("updateCommentDeleteList 1")
        runOnStoreThread {
            log("updateCommentDeleteList 2")
            val data = dynamicAllState.data
            val mineDynamic = data[dynamicId.toString()] ?: return@runOnStoreThread
            val commentNum = mineDynamic.dynamicCommentNum
            val commentList = mineDynamic.commentTopThreeList ?: listOf()
            // The matching comment is removed, and the list is not refilled from the server. For
            // example, 3 shown comments become 2, even if more exist.
            val commentListNew = commentList.removeIfExist(MineDynamicViewModelUpdateCommentDeleteListCommentListClosure1x1(item))
            val commentListSequence = commentListNew.subList(0, minOf(3, commentListNew.size))
            log("updateCommentDeleteList commentListNew==" + commentListSequence.size);
            // The stored comment count drops by one alongside the removal.
            val num = commentNum - 1
            val mineDynamicNew = mineDynamic.copy(dynamicCommentNum = num,
                    commentTopThreeList = commentListSequence)

            dynamicAllState = dynamicAllState.copy(data = data.insertOrReplace(mineDynamicNew.dynamicId.toString(), mineDynamicNew))
            notifyStateInvalidate()
        }
    }

}
