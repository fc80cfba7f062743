/*
 * Holds the state of one dynamic's details page: a top cell plus a paged comment list, all
 * addressed by string cell ids. Requests go out through getApi2 and run on a work thread. Listener
 * objects are handed this ViewModel, and the internal reducing functions fold results, empty pages
 * and errors into dynamicDetailsState. Every change replaces that state with a copy and calls
 * notifyStateInvalidate. That call invalidates the current paging source, so the factory builds a
 * fresh DynamicCommentDataSource over the new state, and it mirrors the load status into the
 * loading LiveData. The next comment page is requested when paging reaches the "id_more_loading"
 * cell at the end.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Collections
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.Util.Companion.runOnUIThread
import com.rendalia.tianmi.tools.Util.Companion.runOnWorkThread
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import kotlin.math.min

/**
 * Scoped to one dynamicId, which is used for the detail request and for every comment list
 * request.
 */
class DynamicDetailsViewModel(private val dynamicId: Int) : ViewModel() {

    /**
     * The most recently created paging source, kept so notifyStateInvalidate can invalidate it; it
     * stays null until paging first calls the factory.
     */
    var dynamicDetailsDataSource : XPageKeyedDataSource? = null

    /**
     * Observable copy of dynamicDetailsState.loading; it is only written when it differs from the
     * state's value.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * Replaced as a whole on each change. list holds the cell ids in display order, commentList
     * holds only comment ids, and data maps comment id strings to DynamicComment.
     */
    var dynamicDetailsState = DynamicDetailsState()
    /**
     * Uses the same page size of 20 as the comment request. The boundary callback fires only when
     * the last cell is the load-more marker, so an "id_no_more" or "id_empty" end triggers
     * nothing.
     */
    val dynamicDetailsList = dataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if (itemAtEnd.id == "id_more_loading") {
                    reqDynamicDetailsCommentList(false)
                }
            }
        }
    )

    /**
     * Each create call, including the one paging makes after an invalidate, builds a new source
     * bound to this ViewModel and records it for the next invalidate.
     */
    private fun dataSourceFactory() : DataSource.Factory<Int, Cell>{
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val source = DynamicCommentDataSource(this@DynamicDetailsViewModel)
                dynamicDetailsDataSource = source
                return source
            }
        }
    }

    /**
     * Sent with each comment list request and reset to 0 whenever page 1 is requested.
     */
    var commentId = 0

    /**
     * Passing true reloads from page 1; passing false asks for the page after
     * dynamicDetailsState.page.
     */
    fun reqDynamicDetailsCommentList(initial: Boolean){
        runOnWorkThread { internalRequestDynamicDetailsCommentList(initial) }
    }

    // 刷新本地数据
    fun reqDynamicLocalData(dynamicitemBean: DynamicItemBean){
        // On the UI thread, copies the listed fields from the passed bean onto the current bean,
        // or onto a blank bean if none is loaded. totalComment is taken from dynamicCommentNum,
        // and fields not listed keep their old values. It then makes sure the top cell sits at
        // index 0.
        runOnUIThread {
            val oldV = dynamicDetailsState.dynamicDetailsBean ?: DynamicItemBean()
            val newData = dynamicitemBean

            val newV = oldV.copy(
                totalComment = newData.dynamicCommentNum,
                dynamicId = newData.dynamicId,
                memberId = newData.memberId,
                nickName = newData.nickName,
                profilePicture = newData.profilePicture,
                age = newData.age,
                gender = newData.gender,
                dynamicImgList = newData.dynamicImgList,
                createTime = newData.createTime,
                dynamicType = newData.dynamicType,
                dynamicContent = newData.dynamicContent,
                isPraise = newData.isPraise,

                dynamicPraiseNum = newData.dynamicPraiseNum,
                dynamicCommentNum = newData.dynamicCommentNum,
                praiseMemberInfos = newData.praiseMemberInfos,
                videoCoverPicture = newData.videoCoverPicture,
                vipFlag = newData.vipFlag,

                chatUpStatus = newData.chatUpStatus,
                realPersonStatus = newData.realPersonStatus,
                headframeUrl = newData.headframeUrl
            )

            dynamicDetailsState = dynamicDetailsState.copy(
                dynamicDetailsBean = newV,
                list = Collections.insertOrReplace(dynamicDetailsState.list, 0, "id_dynamic_details_top")
            )
            notifyStateInvalidate()
        }
    }

    fun reqDynamicDetailsTop(){
        runOnWorkThread { internalRequestDynamicDetailsTop() }
    }

    /**
     * The listener receives this ViewModel; no state changes here until a response arrives.
     */
    private fun internalRequestDynamicDetailsTop(){
        getApi2().dynamicDetail(
            dynamicId = dynamicId,
            listener = DynamicDetailsTopListener(this@DynamicDetailsViewModel)
        )
    }

    /**
     * The bean may be null and is stored as given; the top cell id is still placed at index 0.
     */
    internal fun reducingDynamicDetailsTop(data: DynamicItemBean?){
        dynamicDetailsState = dynamicDetailsState.copy(
            dynamicDetailsBean = data,
            list = Collections.insertOrReplace(dynamicDetailsState.list, 0, "id_dynamic_details_top")
        )
        notifyStateInvalidate()
    }

    private fun internalRequestDynamicDetailsCommentList(initial: Boolean){
        // Skips the call while the state's loading status counts as refreshing, so a new request
        // is not started during one that is already counted as loading.
        if (dynamicDetailsState.loading.isRefreshing){
            return
        }

        reducing(initial)

        // For example, with page 3 stored, a non-initial call requests page 4; an initial call
        // requests page 1 and clears commentId.
        val page = if (initial) 1 else dynamicDetailsState.page+1
        if (page == 1)
            commentId = 0
        getApi2().dynamicCommentListV2(
            dynamicId,
            commentId,
            page,
            20,
            DynamicCommentListListener(this@DynamicDetailsViewModel, initial)
        )
    }

    internal fun reducingError(initial: Boolean){
        // A failed first load replaces the whole list, including the top cell, with a single error
        // cell. A failed later load swaps the trailing "id_more_loading" for "id_no_more".
        dynamicDetailsState = if (initial) {
            dynamicDetailsState.copy(
                loading = LoadStatus.FAILURE,
                list = listOf("id_error")
            )
        }else{
            dynamicDetailsState.copy(
                loading = LoadStatus.FAILURE,
                list = Collections.add(Collections.remove(dynamicDetailsState.list, "id_more_loading"), "id_no_more")
            )
        }

        notifyStateInvalidate()
    }

    /**
     * Only an initial load enters LOADING. postValue is used because this runs on the work thread.
     */
    private fun reducing(initial: Boolean){
        if (initial) {
            dynamicDetailsState = dynamicDetailsState.copy(
                loading = LoadStatus.LOADING
            )
            loading.postValue(dynamicDetailsState.loading)
        }
    }

    /**
     * Results are turned into cell ids. On an initial load, 20 comments give the top cell, 20 ids
     * and "id_more_loading"; 7 comments end with "id_no_more" instead.
     */
    internal fun reducingResult(initial: Boolean, data: List<DynamicComment>){
        if (initial) {
            // reset data
            if (data.isNullOrEmpty()) {
                // An empty first page clears data and shows only the top cell followed by
                // "id_empty".
                dynamicDetailsState = dynamicDetailsState.copy(
                    page = 1,
                    loading = LoadStatus.SUCCESS,
                    data = emptyMap(),
                    list = Collections.add(
                        Collections.insertOrReplace(emptyList<String>(), 0, "id_dynamic_details_top"),
                        "id_empty"
                    )
                )
            }else {
                // Elvis binds tighter than the comparison, so this reads as (size or 0) < 20.
                val noMore = data?.size ?: 0 < 20
                val keys = data!!.map { it.id.toString() }
                val newKeys = ArrayList<String>().apply {
                    add("id_dynamic_details_top")
                    addAll(keys)
                    if (noMore) add("id_no_more") else add("id_more_loading")
                }
                // commentList is replaced, but new comments are merged into the existing data map,
                // so older entries stay in it.
                dynamicDetailsState = dynamicDetailsState.copy(
                    loading = LoadStatus.SUCCESS,
                    page = 1,
                    list = newKeys,
                    commentList = keys,
                    data = Collections.insertOrReplace(dynamicDetailsState.data, data.map { it.id.toString() to it })
                )

            }
        }else{
            if (data.isNullOrEmpty()){
                dynamicDetailsState = dynamicDetailsState.copy(
                    page = 1,
                    list = Collections.add(
                        Collections.remove(dynamicDetailsState.list, "id_more_loading"),
                        "id_no_more"
                    )
                )
            }else{
                // A later page appends to commentList and raises page by one. For example, page 1
                // holding 20 ids plus 20 more gives page 2, and a list of the top cell, 40 ids and
                // a marker.
                val noMore = data?.size ?: 0 < 20
                val keys = dynamicDetailsState.commentList.toMutableList()
                keys.addAll(data.map { it.id.toString() })
                val newKeys = ArrayList<String>().apply {
                    add("id_dynamic_details_top")
                    addAll(keys)
                    if (noMore) add("id_no_more") else add("id_more_loading")
                }

                dynamicDetailsState = dynamicDetailsState.copy(
                    page = dynamicDetailsState.page + 1,
                    commentList = keys,
                    list = newKeys,
                    data = Collections.insertOrReplace(dynamicDetailsState.data, data.map { it.id.toString() to it })
                )
            }
        }

        notifyStateInvalidate()
    }

    /**
     * Invalidating makes paging rebuild its source from the current state. The LiveData write is
     * sent to the UI thread because callers run on either thread.
     */
    private fun notifyStateInvalidate(){
        dynamicDetailsDataSource?.invalidate()
        if (loading.value != dynamicDetailsState.loading){
            runOnUIThread { loading.value = dynamicDetailsState.loading }
        }
    }

    /**
     * The listener gets the dynamic id, the comment and this ViewModel.
     */
    fun requestDeleteComment(dynamicComment: DynamicComment, dynamicId: Int){
        getApi2().dynamicDeleteCommentNew(
            commentId = dynamicComment.id,
            listener = DeleteCommentListener(dynamicId, dynamicComment, this)
        )
    }

    /**
     * The listener gets only the dynamic id, not this ViewModel.
     */
    fun requestDynamicPraise(dynamicId: Int, type: Int){
        getApi2().dynamicPraiseNew(
            dynamicId = dynamicId,
            type = type,
            listener = DynamicPraiseListener(dynamicId)
        )
    }

    /* 删除动态 */
    fun deleteDynamic(activity: FragmentActivity, dynamicId: Int, block:(BaseResponseBean<Any>) -> Unit){
        // The loading dialog is dismissed on both success and failure, but block is called only on
        // success, with the response data wrapped in a BaseResponseBean.
        val dialog = LoadingDialog.Builder(activity).create()
        dialog.show()
        getApi2(activity).dynamicDelete(dynamicId,
            object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    dialog.dismiss()
                    block(BaseResponseBean<Any>().apply { data = t })
                }

                override fun onFailure(e: Throwable) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun updateLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean){
        // Does nothing when no bean is loaded. Otherwise it adds one to dynamicPraiseNum and sets
        // isPraise to 1.
        runOnWorkThread {
            dynamicDetailsState.dynamicDetailsBean?.apply {
                val likeCount = this.dynamicPraiseNum + 1
                val likes = this.praiseMemberInfos ?: emptyList()
                // Puts the new praise at index 0, and the copy below keeps at most the first 50.
                // For example, 50 entries plus 1 gives 51, cut to 50, so the oldest last entry
                // drops.
                val list2 = Collections.add(likes, 0, item)
                // 点赞列表最多保留 50 个
                val newBean = this.copy(dynamicPraiseNum = likeCount,
                    isPraise = 1, praiseMemberInfos = list2.subList(0, min(50, list2.size)).toMutableList())
                dynamicDetailsState = dynamicDetailsState.copy(dynamicDetailsBean = newBean)
                notifyStateInvalidate()
            }
        }
    }

    /**
     * Runs only when a bean is loaded. The new comment id goes first in commentList, and both
     * totalComment and dynamicCommentNum go up by 1. The list is rebuilt as the top cell plus
     * comment ids, and the load-more marker when more pages remain.
     */
    fun updateCommentList(dynamicId: Int, item: DynamicComment){
        runOnWorkThread {
            dynamicDetailsState.dynamicDetailsBean?.apply {
                val commentCount = this.totalComment + 1
                val addList: MutableList<String> = dynamicDetailsState.commentList.toMutableList()

                val commentNum = this.dynamicCommentNum + 1
                val list1: List<DynamicComment> = emptyList()
                // Wraps the single new comment in a list so the id mapping and the data merge
                // below share one shape.
                val list2 = Collections.add(list1, item)

                val list: List<String> = list2.map { it.id.toString() }
                addList.addAll(0, list)


                val newList = ArrayList<String>().apply {
                    add("id_dynamic_details_top")
                    addAll(addList)
                    // Only the load-more marker is carried over, so an "id_no_more" or "id_empty"
                    // cell is dropped from the rebuilt list.
                    if (dynamicDetailsState.list.contains("id_more_loading")) add("id_more_loading")
                }

                val newBean = this.copy(totalComment = commentCount, dynamicCommentNum = commentNum)
                dynamicDetailsState = dynamicDetailsState.copy(
                    dynamicDetailsBean = newBean,
                    list = newList,
                    commentList = addList,
                    data = Collections.insertOrReplace(dynamicDetailsState.data, list2.map { it.id.toString() to it })
                )
                notifyStateInvalidate()
            }
        }
    }

    /**
     * Removes the comment's id from commentList and lowers totalComment by one. dynamicCommentNum
     * is left as it is, and the comment stays in the data map.
     */
    fun updateCommentDeleteList(dynamicId: Int, item: DynamicComment){
        runOnWorkThread {
            dynamicDetailsState.dynamicDetailsBean?.apply {
                val commentCount = this.totalComment - 1
                val addList: MutableList<String> = dynamicDetailsState.commentList.toMutableList()
                val list1: List<DynamicComment> = emptyList()
                val list2 = Collections.add(list1, item)

                val list = list2.map { it.id.toString() }
                addList.removeAll(list)


                // The rebuilt list is the top cell plus the remaining ids, with no trailing marker
                // cell.
                val newList = ArrayList<String>().apply {
                    add("id_dynamic_details_top")
                    addAll(addList)
                }

                val newBean = this.copy(totalComment = commentCount)
                dynamicDetailsState = dynamicDetailsState.copy(
                    dynamicDetailsBean = newBean,
                    list = newList,
                    commentList = addList
                )
                notifyStateInvalidate()
            }
        }
    }

    fun chatUp(memberId: Int){
        // Only success is handled here. It shows a toast, marks the loaded bean as chatted up,
        // logs a "chatup" analytics event and broadcasts the memberId locally through
        // LocalBroadcastManager.
        getApi2().chatUp(memberId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.Companion.showToast("搭讪成功")
                pushChatUp()
                // 搭讪
                DataRangerHelper.analytics("chatup")

                LocalBroadcastManager.getInstance(Util.Companion.getAppContext())
                    .sendBroadcast(Intent("com.rendalia.tianmi.actionChatupHomeRefresh").putExtra("memberId", memberId))
            }
        })
    }

    /**
     * Sets chatUpStatus to 2 on the loaded bean, if there is one; the invalidate below runs even
     * when no bean is loaded.
     */
    fun pushChatUp(){
        runOnWorkThread {
            dynamicDetailsState.dynamicDetailsBean?.apply {
                val newBean = this.copy(chatUpStatus = 2)
                dynamicDetailsState = dynamicDetailsState.copy(
                    dynamicDetailsBean = newBean
                )
            }
            notifyStateInvalidate()
        }
    }
}
