package com.rendalia.tianmi.main.home.feeds.dyfollow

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
import com.rendalia.tianmi.bean.circle.UnreadMessage
import com.rendalia.tianmi.bean.studio.info.LiveListPageBean
import com.rendalia.tianmi.main.home.feeds.DYNAMICA_PAGE_SIZE
import com.rendalia.tianmi.main.home.feeds.dyall.LocalBlackDynamicList
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.removeIfExist
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.runOnStoreThread
import kotlin.math.min

/**
 * The follow feed: the followed anchors now live (one row), the unread reminder row and the posts of
 * followed users (type 2), built like the all-feed's view model.
 */
class DynaFollowFunctionVM : ViewModel() {

    var dynamicFollowState = DynamicFollowState()

    var dynamicFollowDataSource: XPageKeyedDataSource? = null

    var type = 2

    val loading = MutableLiveData<LoadStatus>()

    val dynamicFollows: LiveData<PagedList<Cell>> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> =
            DynaFollowFunctionVMDyFollowDataStateCreateClosure1x1(this@DynaFollowFunctionVM).also { dynamicFollowDataSource = it }
    }.toLiveData(pageSize = 10, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.id) reqDyanmicSquare(false)
        }
    })

    fun notifyStateInvalidate() {
        dynamicFollowDataSource?.invalidate()
        if (loading.value != dynamicFollowState.loading) loading.postValue(dynamicFollowState.loading)
    }

    /** The head rows (reminders, live) stay before the posts. */
    private fun head(): List<String> = listOfNotNull(
        DynamicFollowState.ID_MESSAGE.takeIf { dynamicFollowState.newMessageCount > 0 },
        DynamicFollowState.ID_FOLLOW_LIVE.takeIf { dynamicFollowState.dataLive.isNotEmpty() }
    )

    private fun body() = dynamicFollowState.list.filter { it != DynamicFollowState.ID_MESSAGE && it != DynamicFollowState.ID_FOLLOW_LIVE }

    private fun reducingHead() {
        dynamicFollowState = dynamicFollowState.copy(list = head().addAll(body()))
        notifyStateInvalidate()
    }

    private var loadingMore = false

    fun reqDyanmicSquare(initial: Boolean) = runOnStoreThread {
        if (dynamicFollowState.loading.isRefreshing()) return@runOnStoreThread
        if (!initial) {
            if (loadingMore) return@runOnStoreThread
            loadingMore = true
        }
        val pageDynamicIdUid = if (initial) 0 else dynamicFollowState.pageDynamicIdUid
        if (initial) {
            dynamicFollowState = dynamicFollowState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dynamicFollowState.loading)
        }
        val page = if (initial) 1 else dynamicFollowState.page + 1
        api.dynamicListV3(page, type, pageDynamicIdUid, DYNAMICA_PAGE_SIZE).map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<DynamicItemBean>>() {
                override fun onNext(t: List<DynamicItemBean>) {
                    if (!initial) loadingMore = false
                    // Posts removed here (LocalBlackDynamicList) do not come back on reload.
                    reducingResult(initial, t.filter { !LocalBlackDynamicList.contains(it.dynamicId.toString()) })
                }

                override fun onError(e: Throwable) {
                    if (!initial) loadingMore = false
                    dynamicFollowState = dynamicFollowState.copy(
                        list = if (initial) head().add("id_error") else dynamicFollowState.list.remove("id_more_loading").add("id_no_more"),
                        loading = LoadStatus.FAILURE
                    )
                    notifyStateInvalidate()
                }
            })
    }

    private fun reducingResult(initial: Boolean, wrapper: List<DynamicItemBean>) {
        val ids = wrapper.map { it.dynamicId.toString() }
        val data = dynamicFollowState.dataSquare.mutablePutAll(wrapper.map { it.dynamicId.toString() to it })
        dynamicFollowState = if (initial) {
            dynamicFollowState.copy(
                page = 1,
                pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                list = head().addAll(if (ids.isEmpty()) listOf("id_empty") else ids.add(if (ids.size < DYNAMICA_PAGE_SIZE) "id_no_more" else "id_more_loading")),
                dataSquare = data,
                loading = LoadStatus.SUCCESS
            )
        } else if (wrapper.isEmpty()) {
            dynamicFollowState.copy(page = 1, list = dynamicFollowState.list.remove("id_more_loading").add("id_no_more"))
        } else {
            dynamicFollowState.copy(
                page = dynamicFollowState.page + 1,
                pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                list = dynamicFollowState.list.remove("id_more_loading").addAll(ids).add("id_more_loading"),
                dataSquare = data
            )
        }
        notifyStateInvalidate()
    }

    /** 关注的正在直播的主播 */
    fun reqFollowLive() {
        api.roomFollowMemberLive(4, 1).subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<ApiResult<LiveListPageBean>>() {
                override fun onNext(t: ApiResult<LiveListPageBean>) {
                    dynamicFollowState = dynamicFollowState.copy(dataLive = t.data?.content ?: emptyList())
                    reducingHead()
                }
            })
    }

    /** 动态未读消息数 */
    fun reqFollowNewMessage() {
        api.dynamicMessageCount().map(ApiResultMapTransformer()).subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<UnreadMessage>() {
                override fun onNext(t: UnreadMessage) {
                    dynamicFollowState = dynamicFollowState.copy(newMessageCount = t.count)
                    reducingHead()
                }
            })
    }

    fun updateUnreadMessageItem(count: Int) = runOnStoreThread {
        dynamicFollowState = dynamicFollowState.copy(newMessageCount = count)
        reducingHead()
    }

    fun remove(dynamicId: String) {
        runOnStoreThread(DynaFollowFunctionVMRemoveClosure(dynamicId, this))
    }

    fun deleteUpdate(dynamicId: String) = runOnStoreThread {
        dynamicFollowState = dynamicFollowState.copy(
            list = dynamicFollowState.list.removeIfExist(DynaFollowFunctionVMDeleteUpdateClosure1x1x1(dynamicId))
        )
        notifyStateInvalidate()
    }

    fun deleteDynamic(owner: LifecycleOwner, dynamicId: Int) {
        api.dynamicDelete(ApiArgs.get().getDeleteDynamicRB(dynamicId))
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>(owner) {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode == 0) deleteUpdate(dynamicId.toString())
                }
            })
    }

    //动态举报
    fun reportDynamic(owner: LifecycleOwner, dynamicId: String, reportType: String, callback: () -> Unit) {
        api.dynamicReport(ApiArgs.get().getDoReportDynamicRB(dynamicId, reportType))
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(DynaFollowFunctionVMReportDynamicClosure(callback).apply { bindLifecycle(owner) })
    }

    //点赞接口
    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        api.dynamicPraiseNew(dynamicId, type).map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<DynamicPraise>() {
                override fun onNext(t: DynamicPraise) {
                    updateLikeList(dynamicId, t, true)
                }
            })
    }

    //删除评论
    fun requestDeleteComment(dynamicComment: DynamicComment, dynamicId: Int) {
        api.dynamicDeleteCommentNew(dynamicComment.id)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    if (t.errcode == 0) updateCommentDeleteList(dynamicId, dynamicComment)
                }
            })
    }

    //更新搭讪状态
    fun updateDaShanStatus(dynamicId: Int, isDaShan: Boolean) = runOnStoreThread {
        dynamicFollowState = dynamicFollowState.copy(
            dataSquare = dynamicFollowState.dataSquare.replaceIf(DynaFollowFunctionVMUpdateDaShanStatusClosure1x1x1(dynamicId, isDaShan))
        )
        notifyStateInvalidate()
    }

    private fun update(dynamicId: Int, block: (DynamicItemBean) -> DynamicItemBean) = runOnStoreThread {
        val item = dynamicFollowState.dataSquare[dynamicId.toString()] ?: return@runOnStoreThread
        dynamicFollowState = dynamicFollowState.copy(
            dataSquare = dynamicFollowState.dataSquare.insertOrReplace(dynamicId.toString(), block(item))
        )
        notifyStateInvalidate()
    }

    //评论接口
    fun updateCommentList(dynamicId: Int, item: DynamicComment) = update(dynamicId) {
        val list = (it.commentTopThreeList ?: emptyList()).add(0, item)
        it.copy(dynamicCommentNum = it.dynamicCommentNum + 1, commentTopThreeList = list.subList(0, min(3, list.size)))
    }

    //点赞接口
    fun updateLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean) = update(dynamicId) {
        val list = (it.praiseMemberInfos ?: emptyList()).add(0, item)
        it.copy(dynamicPraiseNum = it.dynamicPraiseNum + 1, isPraise = 1, praiseMemberInfos = list.subList(0, min(50, list.size)))
    }

    //评论删除接口
    fun updateCommentDeleteList(dynamicId: Int, item: DynamicComment) = update(dynamicId) {
        val list = (it.commentTopThreeList ?: emptyList()).removeIfExist(DynaFollowFunctionVMUpdateCommentDeleteListCommentListClosure1x1(item))
        it.copy(dynamicCommentNum = it.dynamicCommentNum - 1, commentTopThreeList = list.subList(0, min(3, list.size)))
    }
}
