/*
 * Drives a paged feed of posts by keeping one immutable DynamicFollowState and replacing it with a
 * copy on every change. The state holds an ordered list of id strings, which mixes post ids with
 * marker ids such as "id_more_loading", "id_no_more", "id_empty", "id_error" and KEY_MESSAGE, plus
 * a map from post id to its DynamicItemBean. Network calls and edits run through runOnWorkThread;
 * each change to the state ends in notifyStateInvalidate. That call invalidates the data source
 * the factory last created, so Paging builds a new source and a new PagedList. Loading status is
 * mirrored into the loading LiveData.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.add
import com.rendalia.tianmi.basic.adapters.addAll
import com.rendalia.tianmi.basic.adapters.insertOrReplace
import com.rendalia.tianmi.basic.adapters.remove
import com.rendalia.tianmi.basic.adapters.removeIf
import com.rendalia.tianmi.basic.adapters.replaceIf
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnWorkThread
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class DynaFollowFunctionVM : ViewModel() {

    companion object {
        /**
         * Only reducingMessageCount and reducingResult put this key into the list, always at index
         * 0 and only while newMessageCount is above zero.
         */
        private const val KEY_MESSAGE = "ID_MESSAGE"

    }

    /**
     * Sent as the second argument of every dynamicListV3 request.
     */
    var type = 2

    /**
     * 加载状态
     */
    val loading = MutableLiveData<LoadStatus>()

    /** 维护对象化的State  */
    var dynamicFollowState = DynamicFollowState()

    /**
     * Pages hold 10 cells. The boundary callback asks for the next page only when the last loaded
     * cell is the "id_more_loading" marker. A list ending in "id_no_more", "id_empty" or
     * "id_error" therefore stops further paging.
     */
    val dynamicFollows: LiveData<PagedList<Cell>> = dyFollowDataState().toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqDyanmicSquare(false)
                    }
                }
            }
    )
    /** 当前数据源, 状态变化时使其失效  */
    var dynamicFollowDataSource: XPageKeyedDataSource? = null

    /**
     * 请求广场
     */
    fun reqDyanmicSquare(initial: Boolean) {
        runOnWorkThread {
            internalRequestDynamicSquare(initial)
        }
    }

    /**
     * Returns early when isRefreshing holds for the current status, so an initial load in progress
     * blocks new requests. An initial request sends page 1 and cursor 0. Later requests send page
     * + 1 and the last post id as the cursor. For example, page 1 ending with post 8812 leads to a
     * request for page 2 with 8812.
     */
    private fun internalRequestDynamicSquare(initial: Boolean) {
        if (dynamicFollowState.loading.isRefreshing()) return
        val dynamicItemBeanId = if (initial) {
            0
        } else {
            dynamicFollowState.pageDynamicIdUid
        }
        /** 更新状态先于网络请求  */
        reducing(initial)

        getApi2().dynamicListV3(if (initial) 1 else dynamicFollowState.page + 1,
                type,
                dynamicItemBeanId,
                10, object : ApiRespListener<List<DynamicItemBean>>() {

            override fun onSuccess(t: List<DynamicItemBean>) {
                // Success and failure are both passed back to the work thread as closure objects
                // that carry this VM and the initial flag.
                runOnWorkThread(DynaFollowFunctionVMInternalRequestDynamicSquareOnSuccessClosure1x1(this@DynaFollowFunctionVM, initial, t))
            }

            override fun onFailure(e: Throwable) {
                runOnWorkThread(DynaFollowFunctionVMInternalRequestDynamicSquareOnFailureClosure1x1(this@DynaFollowFunctionVM, initial))
            }

        })
    }

    /**
     * Only an initial load marks the state LOADING. That is the status the refresh guard in
     * internalRequestDynamicSquare checks.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dynamicFollowState = dynamicFollowState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dynamicFollowState.loading)
        }
    }

    /**
     * On an initial failure, the whole list becomes the single "id_error" cell. On a later
     * failure, the trailing loading marker is swapped for "id_no_more", which keeps the boundary
     * callback from retrying. Both cases set FAILURE.
     */
    internal fun reducingError(initial: Boolean) {
        dynamicFollowState = if (initial) {
            dynamicFollowState.copy(
                    list = listOf("id_error"),
                    loading = LoadStatus.FAILURE
            )
        } else {
            dynamicFollowState.copy(
                    list = dynamicFollowState.list.remove("id_more_loading").add("id_no_more"),
                    loading = LoadStatus.FAILURE
            )
        }
        log("reducingError notifyStateInvalidate $dynamicFollowState ")
        notifyStateInvalidate()
    }

    /**
     * An initial empty result gives [KEY_MESSAGE if messages are pending, "id_empty"] and clears
     * the map. An initial result of posts 5, 4 and 3 with two new messages gives [KEY_MESSAGE,
     * "5", "4", "3", "id_more_loading"] with cursor 3. The map is merged rather than cleared in
     * that case.
     */
    internal fun reducingResult(initial: Boolean, wrapper: List<DynamicItemBean>) {
        dynamicFollowState = if (initial) {
            if (wrapper.isEmpty()) {
                dynamicFollowState.copy(
                        page = 1,
                        pageDynamicIdUid = 0,
                        list = emptyList<String>()
                                .let { list ->
                                    if (dynamicFollowState.newMessageCount > 0) list.insertOrReplace(0, KEY_MESSAGE)
                                    else list
                                }
                                .add("id_empty"),
                        dataSquare = emptyMap(),
                        loading = LoadStatus.SUCCESS
                )
            } else {
                dynamicFollowState.copy(
                        page = 1,
                        pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                        list = wrapper.map { it.dynamicId.toString() }.let {
                            if (dynamicFollowState.newMessageCount > 0) it.insertOrReplace(0, KEY_MESSAGE) else it
                        }.add("id_more_loading"),
                        dataSquare = dynamicFollowState.dataSquare.insertOrReplace(wrapper.map { Pair(it.dynamicId.toString(), it) }),
                        loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty later page sets page back to 1 and ends the list with "id_no_more". The
            // cursor and loading status stay as they were.
            if (wrapper.isEmpty()) {
                dynamicFollowState.copy(
                        page = 1,
                        list = dynamicFollowState.list.remove("id_more_loading").add("id_no_more")
                )
            } else {
                // The loading marker is removed, the new ids are appended, and the marker is added
                // again so it stays the last cell.
                dynamicFollowState.copy(
                        page = dynamicFollowState.page + 1,
                        pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                        list = dynamicFollowState.list
                                .remove("id_more_loading")
                                .addAll(wrapper.map { it.dynamicId.toString() })
                                .add("id_more_loading"),
                        dataSquare = dynamicFollowState.dataSquare.insertOrReplace(wrapper.map { Pair(it.dynamicId.toString(), it) })
                )
            }
        }
        log("reducingMessageCount notifyStateInvalidate $dynamicFollowState ")
        notifyStateInvalidate()
    }

    /**
     * Invalidating makes Paging call the factory's create again. Loading is posted only when it
     * differs from the LiveData's current value. A postValue that has not been dispatched yet is
     * not seen by this check.
     */
    internal fun notifyStateInvalidate() {
        dynamicFollowDataSource?.invalidate()
        if (loading.value != dynamicFollowState.loading) {
            loading.postValue(dynamicFollowState.loading)

        }
    }

    /**
     * Paging calls create after each invalidation, so the field is reassigned to the newest source
     * every time.
     */
    private fun dyFollowDataState() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            // The created source is kept so notifyStateInvalidate can invalidate it.
            return DynaFollowFunctionVMDyFollowDataStateCreateClosure1x1(this@DynaFollowFunctionVM)
                    .also { dynamicFollowDataSource = it }
        }
    }

    /**
     * The removal is carried out by a closure object on the work thread.
     */
    fun remove(dynamicId: String) {
        runOnWorkThread(DynaFollowFunctionVMRemoveClosure(dynamicId, this))
    }

    /**
     * Unlike the other reducers, this runs on the caller's thread. A positive count puts
     * KEY_MESSAGE at index 0. Zero or a negative count removes it.
     */
    fun reducingMessageCount(count: Int) {
        dynamicFollowState = if (count > 0) {
            dynamicFollowState.copy(
                    newMessageCount = count,
                    list = dynamicFollowState.list.insertOrReplace(0, KEY_MESSAGE)
            )
        } else {
            dynamicFollowState.copy(
                    newMessageCount = 0,
                    list = dynamicFollowState.list.remove(KEY_MESSAGE)
            )
        }
        log("reducingMessageCount notifyStateInvalidate $dynamicFollowState ")
        notifyStateInvalidate()
    }

    private fun updateLikeStatus(dynamicId: Int, isLike: Boolean) {
        runOnWorkThread {
            dynamicFollowState = dynamicFollowState.copy(
                    dataSquare = dynamicFollowState.dataSquare.replaceIf(DynaFollowFunctionVMUpdateLikeStatusClosure1x1x1(dynamicId, isLike))
            )
            notifyStateInvalidate()
        }
    }

    /**
     * Only the list changes here. The bean stays in dataSquare, but the removed ids no longer
     * appear as cells.
     */
    fun deleteUpdate(dynamicId: String) {
        runOnWorkThread {
            dynamicFollowState = dynamicFollowState.copy(
                    list = dynamicFollowState.list.removeIf(DynaFollowFunctionVMDeleteUpdateClosure1x1x1(dynamicId))
            )
            notifyStateInvalidate()
        }
    }


    /**
     * Nothing happens if the fragment has no context. The loading dialog is dismissed on both
     * success and failure. Only success removes the post from the list.
     */
    fun deleteDynamic(fragment: Fragment, dynamicId: Int) {
        val context = fragment.context ?: return
        val loadingDialog = LoadingDialog.Builder(context)
                .create().apply {
                    show()
                }
        getApi2(fragment).dynamicDelete(dynamicId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                deleteUpdate(dynamicId.toString())
                loadingDialog.dismiss()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * The local list is updated only on success. A failure falls through to the listener's default
     * handling.
     */
    fun requestDeleteComment(dynamicComment: DynamicComment, dynamicId: Int) {
        getApi2().dynamicDeleteCommentNew(dynamicComment.id, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                updateCommentDeleteList(dynamicId, dynamicComment)
            }
        })
    }

    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        getApi2().dynamicPraiseNew(dynamicId, type, DynaFollowFunctionVMRequestDynamicPraiseClosure(dynamicId))
    }

    /**
     * Does nothing if the post is not in the map. The new comment is put first and the preview is
     * cut to three, so [a, b, c] plus d becomes [d, a, b]. The comment count is raised by one.
     */
    fun updateCommentList(dynamicId: Int, item: DynamicComment) {
        runOnWorkThread {
            val data = dynamicFollowState.dataSquare[dynamicId.toString()] ?: return@runOnWorkThread
            val dynamicCommentNum = data.dynamicCommentNum
            val commentTopThreeList = data.commentTopThreeList ?: emptyList<DynamicComment>()
            val addAll = commentTopThreeList.add(0, item)
            val bean = data.copy(
                    dynamicCommentNum = dynamicCommentNum + 1,
                    commentTopThreeList = addAll.subList(0, Math.min(3, addAll.size)).toMutableList()
            )
            dynamicFollowState = dynamicFollowState.copy(
                    dataSquare = dynamicFollowState.dataSquare.insertOrReplace(bean.dynamicId.toString(), bean)
            )
            notifyStateInvalidate()
        }

    }

    /**
     * Does nothing if the post is unknown. The praise is put first, the list is capped at 50
     * entries, the count is raised by one, and isPraise is set to 1.
     */
    fun updateLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean) {
        runOnWorkThread {
            val data = dynamicFollowState.dataSquare[dynamicId.toString()] ?: return@runOnWorkThread
            val dynamicPraiseNum = data.dynamicPraiseNum
            val praiseMemberInfos = data.praiseMemberInfos ?: emptyList<DynamicPraise>()
            val addAll = praiseMemberInfos.add(0, item)
            val bean = data.copy(
                    dynamicPraiseNum = dynamicPraiseNum + 1,
                    praiseMemberInfos = addAll.subList(0, Math.min(50, addAll.size)).toMutableList(),
                    isPraise = 1
            )
            dynamicFollowState = dynamicFollowState.copy(
                    dataSquare = dynamicFollowState.dataSquare.insertOrReplace(bean.dynamicId.toString(), bean)
            )
            notifyStateInvalidate()
        }

    }


    /**
     * Comments that match the closure's predicate are dropped from the preview and the count is
     * lowered by one. The preview is trimmed to at most three entries.
     */
    fun updateCommentDeleteList(dynamicId: Int, item: DynamicComment) {

        runOnWorkThread {
            val data = dynamicFollowState.dataSquare[dynamicId.toString()] ?: return@runOnWorkThread
            val dynamicCommentNum = data.dynamicCommentNum
            val commentTopThreeList = data.commentTopThreeList ?: emptyList<DynamicComment>()
            val addAll = commentTopThreeList.removeIf(DynaFollowFunctionVMUpdateCommentDeleteListCommentListClosure1x1(item))
            val bean = data.copy(
                    dynamicCommentNum = dynamicCommentNum - 1,
                    commentTopThreeList = addAll.subList(0, Math.min(3, addAll.size)).toMutableList()
            )
            dynamicFollowState = dynamicFollowState.copy(
                    dataSquare = dynamicFollowState.dataSquare.insertOrReplace(bean.dynamicId.toString(), bean)
            )
            notifyStateInvalidate()
        }

    }

    /**
     * On success this shows a toast, updates the local beans through pushChatUp, logs the "chatup"
     * analytics event, and sends a local broadcast whose Intent carries memberId as an extra.
     */
    fun chatUp(memberId: Int) {
        getApi2().chatUp(memberId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                showToast("搭讪成功")
                pushChatUp(memberId)
                DataRangerHelper.analytics("chatup")
                LocalBroadcastManager.getInstance(getAppContext())
                        .sendBroadcast(Intent("com.rendalia.tianmi.actionChatupHomeRefresh").putExtra("memberId", memberId))
            }
        })
    }


    /**
     * Every map entry passes through the closure built for memberId, and the resulting map
     * replaces dataSquare before the source is invalidated.
     */
    fun pushChatUp(memberId: Int) {
        runOnWorkThread {
            val data = dynamicFollowState.dataSquare
            val map = data.replaceIf(DynaFollowFunctionVMPushChatUpResultMapClosure1x1(memberId))
            dynamicFollowState = dynamicFollowState.copy(dataSquare = map)
            notifyStateInvalidate()
        }
    }


}
