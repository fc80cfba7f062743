/*
 * Keeps the state of a paged feed of latest posts and exposes it as a PagedList LiveData and a
 * loading-status LiveData. Page loads and the follow, like, delete and status edits each replace
 * the immutable dynamicLatestState and then call notifyStateInvalidate. That state holds the page
 * counter, a cursor id, an ordered list of cell ids with marker ids, and a map from id to item.
 * Invalidating makes the paging library ask the factory for a new data source, which is recorded
 * in dynamicLatestDataSource. State edits run through runOnStoreThread or the observeOnStore
 * scheduler, and requests are subscribed with subscribeOnIO.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.LoadStatus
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
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.home.feeds.DYNAMICA_PAGE_SIZE
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.removeIfExist
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.runOnStoreThread

class DynaLatestViewModel : ViewModel() {

    /**
     * Sent as the type argument of every list request and read at request time, so a change
     * applies to the next page requested.
     */
    var type: Int = 4


    /**
     * Serves both the first load and each next page, and moves the work onto the store thread
     * where the other state edits run.
     */
    fun reqDynamicSquare(initial: Boolean) {
        runOnStoreThread {
            internalRequestLatest(initial)
        }
    }



    /**
     * Only a first load marks the state LOADING and posts it at once; a next-page load leaves the
     * status as it is and is guarded by loadingMore instead.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dynamicLatestState = dynamicLatestState.copy(
                loading = LoadStatus.LOADING
            )

            loading.postValue(dynamicLatestState.loading)
        }
    }



    /**
     * Set when a next-page request starts and cleared in both onNext and onError, so one failed
     * page does not block later ones.
     */
    private var loadingMore = false

    private fun internalRequestLatest(initial: Boolean) {
        // Any request is dropped while isRefreshing holds for the current status, so a first load
        // in flight blocks both a repeated first load and paging.
        if (dynamicLatestState.loading.isRefreshing) {
            return
        }
        if (!initial) {
            if (loadingMore) return
            loadingMore = true
        }

        // Request cursor: 0 on a first load, otherwise the dynamicId of the last item of the
        // previous page, which reducingResult stores.
        var pageDynamicId = if (initial) 0 else dynamicLatestState.pageDynamicIdUid

        reducing(initial)

        // Example: after two pages the state page is 2, so page 3 is requested, and a non-empty
        // result raises the state page to 3.
        val page = if (initial) 1 else dynamicLatestState.page + 1

        api.dynamicListV3(page, type, pageDynamicId, DYNAMICA_PAGE_SIZE)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<DynamicItemBean>>() {
                override fun onNext(t: List<DynamicItemBean>) {
                    if (!initial) loadingMore = false
                    // Items whose id string is in LocalBlackDynamicList are dropped before
                    // reducing, so they never enter list or data.
                    reducingResult(initial, t.filter { item->
                        !LocalBlackDynamicList.contains(item.dynamicId.toString())
                    })
                }

                override fun onError(e: Throwable) {
                    DebugLog.d("动态列表Latest ${e.message}")
                    if (!initial) loadingMore = false
                    reducingError(initial)
                }

            })
    }

    /**
     * A failed first load replaces the whole list with the single id_error cell. A failed next
     * page keeps the loaded cells, but the trailing marker becomes id_no_more, so the boundary
     * callback stops asking for more.
     */
    private fun reducingError(initial: Boolean) {
        dynamicLatestState = if (initial) {
            dynamicLatestState.copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            dynamicLatestState.copy(
                list = (dynamicLatestState.list remove "id_more_loading") add "id_no_more",
                loading = LoadStatus.FAILURE
            )
        }

        notifyStateInvalidate()
    }

    private fun reducingResult(initial: Boolean, wrapper: List<DynamicItemBean>) {
        if (initial) {
            if (wrapper.isEmpty()) {
                dynamicLatestState = dynamicLatestState.copy(
                    page = 1,
                    pageDynamicIdUid = 0,
                    list = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // The check uses the filtered list. Example: with a page size of 10, a first page
                // of 7 items gives seven ids followed by id_no_more, while 10 items end with
                // id_more_loading.
                val noMore = wrapper.size < DYNAMICA_PAGE_SIZE
                dynamicLatestState = dynamicLatestState.copy(
                    page = 1,
                    pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                    list = if (noMore) {
                        wrapper.map { it.dynamicId.toString() } add "id_no_more"
                    } else {
                        wrapper.map { it.dynamicId.toString() } add "id_more_loading"
                    },
                    data = dynamicLatestState.data mutablePutAll wrapper.map { it.dynamicId.toString() to it },
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty next page ends paging by turning the trailing marker into id_no_more, and
            // page is reset to 1.
            if (wrapper.isEmpty()) {
                dynamicLatestState = dynamicLatestState.copy(
                    page = 1,
                    list = (dynamicLatestState.list remove "id_more_loading") add "id_no_more"
                )
            } else {
                // A non-empty next page is appended before a fresh id_more_loading marker, so
                // after a successful first page, paging stops only on an empty page or an error.
                dynamicLatestState = dynamicLatestState.copy(
                    page = dynamicLatestState.page + 1,
                    pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                    list = ((dynamicLatestState.list remove "id_more_loading")
                        addAll wrapper.map { it.dynamicId.toString() }) add "id_more_loading",
                    data = dynamicLatestState.data mutablePutAll wrapper.map { it.dynamicId.toString() to it }
                )
            }
        }
        notifyStateInvalidate()
    }

    /**
     * Replaced as a whole through copy on each change, never mutated in place.
     */
    var dynamicLatestState: DynamicLatestState = DynamicLatestState()



    /**
     * Invalidation discards the current data source so the paged list is rebuilt from the new
     * state. The status is posted only when it differs from the LiveData's current value, so
     * repeated invalidations do not re-emit it.
     */
    internal fun notifyStateInvalidate() {
        dynamicLatestDataSource?.invalidate()

        if (loading.value != dynamicLatestState.loading) loading.postValue(dynamicLatestState.loading)
    }


    private fun dynamicDataState(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // Each new source gets this ViewModel and is kept as the current one, so the next
                // notifyStateInvalidate invalidates exactly that source.
                return DynaLatestViewModelDynamicDataStateCreateClosure1x1(this@DynaLatestViewModel).apply {
                    dynamicLatestDataSource = this
                }
            }

        }
    }

    /**
     * Null until the paging library first calls create on the factory, and notifyStateInvalidate
     * skips invalidating while it is null.
     */
    var dynamicLatestDataSource: XPageKeyedDataSource? = null


    /**
     * 加载状态
     */
    val loading = MutableLiveData<LoadStatus>()


    /**
     * 动态列表
     */
    val dynamicDataLatest = dynamicDataState().toLiveData(10,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // Only the id_more_loading marker triggers a load. Repeated end callbacks while a page
            // is in flight are dropped by the loadingMore guard.
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    reqDynamicSquare(false)
                }
            }

        })


    fun reqFollow(item: DynamicItemBean) {
        // Builds the follow request from the post's memberId; only errcode 0 counts as success,
        // and other results and errors change nothing.
        val body = ApiArgs.get().followBroadcaster(item.memberId, 0, "0")
        api.roomFollow2(body)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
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



    fun remove(dynamicId: String) {
        runOnStoreThread(DynaLatestViewModelRemoveClosure(dynamicId, this))
    }



    private fun updateFollowStatus(dynamicId: String, isFollow: Boolean) {
        runOnStoreThread {
            // The post's dynamicId is used only to find its memberId, and the closure is built
            // from that memberId. Nothing changes if the post is no longer in data.
            val memberId = dynamicLatestState.data[dynamicId]?.memberId ?: return@runOnStoreThread
            try {
                dynamicLatestState = dynamicLatestState.copy(
                    data = dynamicLatestState.data replaceIf DynaLatestViewModelUpdateFollowStatusClosure1x1x1(memberId, isFollow)
                )
            } catch (e: Exception) {
                // A failure in the replace is printed, and the data source is still invalidated
                // afterwards.
                e.printStackTrace()
            }

            notifyStateInvalidate()
        }
    }


    /**
     * The type parameter shadows the feed's type property and is only passed to the request
     * builder. The subscription is bound to owner, and errors are only logged.
     */
    fun doPraiseDynamic(owner: LifecycleOwner, type: Int, dynamicId: Int) {
        val rb = ApiArgs.get().getDoDynamicPraiseRB(type, dynamicId)
        api.dynamicPraise(rb)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({ result ->
                if (result.errcode == 0) {
                    updateLikeStatus(dynamicId.toString(), true)
                }
            }, { e ->
                DebugLog.d("dynamicPraise ${e.message}")
            }).bindLifecycle(owner)
    }


    private fun updateLikeStatus(dynamicId: String, isLike: Boolean) {
        runOnStoreThread {
            // The update is skipped if the item is no longer in data. A like is matched through the
            // post's own dynamicId, so only the liked post changes.
            val id = dynamicLatestState.data[dynamicId]?.dynamicId ?: return@runOnStoreThread
            try {
                dynamicLatestState = dynamicLatestState.copy(
                    data = dynamicLatestState.data replaceIf DynaLatestViewModelUpdateLikeStatusClosure1x1x1(id, isLike)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            notifyStateInvalidate()
        }
    }


    /**
     * The callback is handed to the observer closure, and that observer is bound to owner.
     */
    fun reportDynamic(owner: LifecycleOwner, dynamicId: String, reportType: String, callback: () -> Unit) {
        val rb = ApiArgs.get().getDoReportDynamicRB(dynamicId, reportType)
        api.dynamicReport(rb)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(DynaLatestViewModelReportDynamicClosure(callback).apply {
                bindLifecycle(owner)
            })
    }


    fun deleteUpdate(dynamicId: String) {
        runOnStoreThread {
            // Only the id is removed from list; its item stays in data, so the cell disappears
            // without clearing the stored bean.
            dynamicLatestState = dynamicLatestState.copy(
                list = dynamicLatestState.list removeIfExist { it == dynamicId }
            )
            notifyStateInvalidate()
        }
    }


    fun deleteDynamic(owner: LifecycleOwner, dynamicId: Int) {
        val rb = ApiArgs.get().getDeleteDynamicRB(dynamicId)
        api.dynamicDelete(rb)
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // The local list is updated only after the server reports errcode 0.
                    if (t.errcode == 0) {
                        deleteUpdate(dynamicId.toString())
                    }
                }
            }.apply {
                bindLifecycle(owner)
            })
    }


    /**
     * 动态修改大神身份
     */
    fun updateDaShanStatus(dynamicId: Int, isDaShan: Boolean) {
        // Unlike the follow and like updates, this one has no try/catch and no check that the post
        // is still in data; the closure is built from the dynamicId and isDaShan.
        runOnStoreThread {
            dynamicLatestState = dynamicLatestState.copy(
                data = dynamicLatestState.data replaceIf DynaLatestViewModelUpdateDaShanStatusClosure1x1x1(dynamicId, isDaShan)
            )

            notifyStateInvalidate()
        }
    }


}
