/*
 * Backs a post detail screen: a header row followed by a paged comment list, all built from one
 * immutable DynamicDetailsState that each reducer replaces with a copy. Requests start on the
 * store thread and their results are observed there. Every reducer ends in notifyStateInvalidate,
 * which invalidates the current paging data source and mirrors the load status into the loading
 * LiveData. The state's list holds string keys: comment ids, plus sentinel keys for the header,
 * more-loading, no-more, empty and error rows. The boundary callback reaching the more-loading row
 * asks for the next page, and local like and comment edits rewrite the state without reloading.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.LoadStatus.FAILURE
import com.rendalia.tianmi.basic.LoadStatus.LOADING
import com.rendalia.tianmi.basic.LoadStatus.SUCCESS
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import kotlin.math.min

/**
 * dynamicId is sent with every detail and comment-list request; the delete, praise and update
 * methods take their own dynamicId argument.
 */
class DynamicDetailsViewModel constructor(
    private val dynamicId: Int, private val likeNum:Int
) : ViewModel() {
    /**
     * Cursor for the comment list: the id of the last comment of the latest non-empty page, sent
     * with the next page request and reset to 0 whenever page 1 is requested.
     */
    var commentId =  0

    /**
     * True while a load-more request is in flight; it is set and cleared only for non-reload
     * requests, so a second load-more is dropped while a reload can still go ahead.
     */
    private var loadingMore = false

    /**
     * The data source most recently created by the factory, so notifyStateInvalidate invalidates
     * the one currently feeding the PagedList; null until paging first calls create.
     */
    var dynamicDetailsDataSource: XPageKeyedDataSource? = null

    val loading = MutableLiveData<LoadStatus>()

    private fun vvCallDataSoureFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            // Every invalidation makes paging call create again, and storing the new instance here
            // keeps dynamicDetailsDataSource pointing at the live source.
            return DynamicDetailsViewModelVvCallDataSoureFactoryCreateClosure1x1(this@DynamicDetailsViewModel).also { this@DynamicDetailsViewModel.dynamicDetailsDataSource = it }
        }
    }

    var dynamicDetailsState = DynamicDetailsState()

    /**
     * Pages of 20 cells, the same size sent to the comment API.
     */
    val dynamicDetailsList: LiveData<PagedList<Cell>> = vvCallDataSoureFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the more-loading sentinel starts the next page; reaching the no-more, empty
                // or error row does nothing.
                if(itemAtEnd.id == "id_more_loading") reqDynamicDetailsCommentList(false)
            }
        }
    )

    /**
     * initial = true loads page 1 again, false asks for the next page; the hop to the store thread
     * keeps reads and writes of the state on one thread.
     */
    fun reqDynamicDetailsCommentList(initial: Boolean) {
        runOnStoreThread {
            internalRequestDynamicDetailsCommentList(initial)
        }
    }

    /**
     * Loads the header bean independently of comment paging, so the two requests may finish in
     * either order.
     */
    fun reqDynamicDetailsTop(){
        runOnStoreThread {
            internalRequestDynamicDetailsTop()
        }
    }

    private fun internalRequestDynamicDetailsTop(){
        api.dynamicDetail(ApiArgs.get().createBaseDynamicRB(dynamicId).build())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object :ObserverAdapter<ApiResult<DynamicDetail>>(){
                override fun onNext(t: ApiResult<DynamicDetail>) {
                    super.onNext(t)
                    reducingDynamicDetailsTop(t.data)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure the bean becomes null while the header key is still placed, and
                    // the update methods below do nothing while the bean is null.
                    reducingDynamicDetailsTop(null)
                }
            })
    }
    private fun reducingDynamicDetailsTop(bean:DynamicDetail?){
        // Putting the key at index 0 keeps the header first whether the comment list arrived
        // before or after the detail.
        dynamicDetailsState=dynamicDetailsState.copy(list = dynamicDetailsState.list.insertOrReplace( 0,"id_dynamic_details_top"))

        dynamicDetailsState=dynamicDetailsState.copy(dynamicDetailsBean = bean)

        ("DynamicDetailsViewModel reducingOnLineCount notifyStateInvalidate $dynamicDetailsState ").log()
        notifyStateInvalidate()
    }

    private fun internalRequestDynamicDetailsCommentList(reload: Boolean) {
        // While the current status counts as refreshing, both reloads and load-mores are ignored.
        if (dynamicDetailsState.loading.isRefreshing()) return
        if (!reload && loadingMore) return
        // Example: the boundary callback fires twice for the same sentinel; the first call sets
        // the flag and the second returns above.
        if (!reload) loadingMore = true

        reducing(reload)
        //已经加载的数量调用的是comment id 的值计算
        val requestNum = if (reload) 1 else dynamicDetailsState.page + 1
        // Page 1 always starts from cursor 0, so a reload never continues from an old cursor.
        if (requestNum == 1){
            commentId = 0
        }
        // Example: with page = 1 and reload false, requestNum is 2 and commentId is the last id of
        // page 1, with a page size of 20.
        api.dynamicCommentListV2(ApiArgs.get().createBaseDynamicRBV2(dynamicId,commentId,requestNum,20).build())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<ApiResult<PageResult<DynamicComment>>>() {
                override fun onNext(t: ApiResult<PageResult<DynamicComment>>) {
                    // The flag is cleared before reducing, so a load-more started by the rebuilt
                    // list is not dropped.
                    if (!reload) loadingMore = false
                    reducingResult(reload, t.data?.content ?: emptyList())
                    t.data?.content?.run {
                        if(this.isNotEmpty()){
                            // This result is delivered on the store thread, the same thread the
                            // other reducers run on.
                            commentId = this[this.size-1].id
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!reload) loadingMore = false
                    reducingError(reload)
                }
            })
    }

    /**
     * Both cases set FAILURE; a failed reload replaces the whole list with the error row, dropping
     * the header, while a failed load-more appends the no-more row to the current list.
     */
    private fun reducingError(
        reload: Boolean
    ) {
        dynamicDetailsState = when (reload) {
            true -> dynamicDetailsState.copy(
                loading = FAILURE,
                list = listOf("id_error")
            )
            false -> dynamicDetailsState.copy(
                loading = FAILURE,
                list = dynamicDetailsState.list.add("id_no_more")
            )
        }

        ("DynamicDetailsViewModel reducingError notifyStateInvalidate $dynamicDetailsState ").log()
        notifyStateInvalidate()
    }

    private fun reducing(reload: Boolean) {
        // Only a reload sets LOADING; load-more leaves the state alone and is kept from overlapping
        // by the loadingMore flag.
        if (reload) dynamicDetailsState = dynamicDetailsState.copy(loading = LOADING)
            .also { loading.postValue(it.loading) }
    }

    /**
     * A reload rebuilds the list from the new page alone; a load-more appends the new ids to
     * commentList and rebuilds from that.
     */
    private fun reducingResult(
        reload: Boolean,
        data: List<DynamicComment>
    ) {
        when (reload) {
            true -> {
                if (data.isEmpty()) {
                    val dynamicDetailsTopList = emptyList<String>().insertOrReplace( 0,"id_dynamic_details_top")
                    dynamicDetailsState = dynamicDetailsState.copy(
                        loading = SUCCESS,
                        page = 1,
                        list = dynamicDetailsTopList.add("id_empty"),
                        data = emptyMap()
                    )
                } else {
                    // Fewer than 20 comments means no full page remains. Example: 13 give header,
                    // 13 ids, no-more. Exactly 20 give header, 20 ids, more-loading, so one more
                    // request is made, and it may come back empty.
                    val isNoMore = data.size < 20

                    val commentIdList = data.map { it.id.toString() }
                    val list = arrayListOf<String>()
                    list.add("id_dynamic_details_top")
                    list += commentIdList
                    if (isNoMore) list += "id_no_more" else list += "id_more_loading"

                    dynamicDetailsState = dynamicDetailsState.copy(
                        loading = SUCCESS,
                        page = 1,
                        list = list,
                        commentList = commentIdList,
                        data = dynamicDetailsState.data.mutablePutAll(data.map { it.id.toString() to it })
                    )
                }
            }
            false -> {
                // An empty next page swaps the more-loading row for the no-more row in the current
                // list.
                if (data.isEmpty()) {
                    dynamicDetailsState = dynamicDetailsState.copy(
                        page = 1,
                        list = dynamicDetailsState.list.remove("id_more_loading")
                            .add("id_no_more")
                    )
                } else {
                    val isNoMore = data.size < 20

                    // Example: 20 kept ids plus 7 new ones give 27 ids, a list of header, 27 ids
                    // and no-more, and page 1 becomes 2.
                    val commentIdList = dynamicDetailsState.commentList.toMutableList() + data.map { it.id.toString() }


                    val arrayList = arrayListOf<String>()
                    arrayList.add("id_dynamic_details_top")
                    arrayList += commentIdList
                    if (isNoMore) arrayList += "id_no_more" else arrayList += "id_more_loading"

                    dynamicDetailsState = dynamicDetailsState.copy(
                        page = dynamicDetailsState.page + 1,
                        list = arrayList,
                        commentList = commentIdList,
                        data = dynamicDetailsState.data.mutablePutAll(data.map { it.id.toString() to it })
                    )
                }
            }
        }

        ("DynamicDetailsViewModel reducingResult notifyStateInvalidate $dynamicDetailsState ").log()
        notifyStateInvalidate()
    }

    /**
     * Invalidating makes paging build a fresh data source through the factory. loading is written
     * only when it differs and only on the UI thread, alongside the postValue in reducing.
     */
    private fun notifyStateInvalidate() {
        (dynamicDetailsDataSource)?.invalidate()

        if (loading.value != dynamicDetailsState.loading)
            runOnUIThread { loading.value = dynamicDetailsState.loading }
    }

    //删除评论
    fun requestDeleteComment(dynamicComment: DynamicComment,dynamicId: Int) {
        // The response is observed on the main thread and handed to
        // DynamicDetailsViewModelRequestDeleteCommentClosure, which receives this ViewModel.
        api.dynamicDeleteCommentNew(dynamicComment.id)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(DynamicDetailsViewModelRequestDeleteCommentClosure(
                dynamicId,dynamicComment,this
            ))
    }

    //点赞或取消赞
    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        // ApiResultMapTransformer maps the response before
        // DynamicDetailsViewModelRequestDynamicPraiseClosure receives it on the main thread.
        api.dynamicPraiseNew(dynamicId, type)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(DynamicDetailsViewModelRequestDynamicPraiseClosure(dynamicId, this))
    }

    //更新点赞列表
    fun updateLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean) {
        runOnStoreThread {
            // Nothing changes until the header bean has loaded.
            val data = dynamicDetailsState.dynamicDetailsBean ?: return@runOnStoreThread
            val dynamicPraiseNum = data.dynamicPraiseNum//点赞数
            val praiseMemberInfos = data.praiseMemberInfos ?: emptyList()
            // A like puts the new liker first; an unlike drops every entry equal to item, so
            // removal depends on DynamicPraise equality.
            val newList = if (isPraise) praiseMemberInfos.add(0, item) else praiseMemberInfos.filter { it != item }
            // Example: 50 likers plus a new like give 51, and subList keeps the first 50, dropping
            // the last one.
            val sliceArray = newList.subList(0, min(50, newList.size))
            // A like raises the count by one and sets isPraise to 1; an unlike lowers it and sets 0.
            val newBean = data.copy(dynamicPraiseNum = if (isPraise) dynamicPraiseNum + 1 else dynamicPraiseNum - 1, isPraise = if (isPraise) 1 else 0, praiseMemberInfos = sliceArray)
            dynamicDetailsState = dynamicDetailsState.copy(dynamicDetailsBean = newBean)
            notifyStateInvalidate()
        }
    }

    //更新评论列表 增加
    fun updateCommentList(dynamicId: Int, item: DynamicComment) {
        runOnStoreThread {
            val data = dynamicDetailsState.dynamicDetailsBean ?: return@runOnStoreThread
            //评论数
            val totalComment = data.totalComment

            val commentIdList = dynamicDetailsState.commentList.toMutableList()
            // The new comment goes first, both in commentList and in the rebuilt list.
            commentIdList.addAll(0, listOf(item).map { it.id.toString() })
            // The list is rebuilt instead of edited, so a no-more or empty row in the old list is
            // not carried over.
            val arrayList = arrayListOf<String>()
            arrayList.add("id_dynamic_details_top")
            // The load-more sentinel is added back after the comment ids when more pages remain.
            arrayList += commentIdList
            if (dynamicDetailsState.list.contains("id_more_loading")) arrayList += "id_more_loading"

            val newBean = data.copy(totalComment = totalComment + 1)

            dynamicDetailsState = dynamicDetailsState.copy(
                dynamicDetailsBean = newBean,
                list = arrayList,
                commentList = commentIdList,
                data = dynamicDetailsState.data.mutablePutAll(listOf(item).map { it.id.toString() to it })
            )
            notifyStateInvalidate()
        }
    }

    //更新评论列表 删除掉
    fun updateCommentDeleteList(dynamicId: Int, item: DynamicComment) {
        runOnStoreThread {
            val data = dynamicDetailsState.dynamicDetailsBean ?: return@runOnStoreThread
            //评论数
            val totalComment = data.totalComment

            val commentIdList = dynamicDetailsState.commentList.toMutableList()
            // Removes every occurrence of the comment's id string.
            commentIdList.removeAll(listOf(item).map { it.id.toString() })

            // The rebuilt list has only the header and the remaining ids, with no trailing
            // sentinel row, and the removed comment stays in data.
            val arrayList = arrayListOf<String>()
            arrayList.add("id_dynamic_details_top")
            arrayList += commentIdList

            // The count drops by one on each call.
            val newBean = data.copy(totalComment = totalComment - 1)

            dynamicDetailsState = dynamicDetailsState.copy(
                dynamicDetailsBean = newBean,
                list = arrayList,
                commentList = commentIdList
            )

            notifyStateInvalidate()
        }
    }
}
