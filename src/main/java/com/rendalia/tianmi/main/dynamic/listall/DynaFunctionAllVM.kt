/*
 * Holds the state of the paged all-dynamics feed and turns server pages and user actions into new
 * immutable DynamicAllState snapshots. A page request runs on a work thread and calls
 * dynamicListV3 with a page number and the last dynamicId of the previous page. The success or
 * failure closure then feeds reducingResult or reducingError. Each reducer replaces
 * dynamicAllState with a copy and calls notifyStateInvalidate, which invalidates the current data
 * source so the paging factory builds a fresh one that reads the new snapshot. The list field
 * orders row ids, mixing dynamic ids with marker ids, while data maps dynamic ids to their beans;
 * edits to likes, comments, follows and chat-ups rewrite data, and deletes rewrite list.
 */
package com.rendalia.tianmi.main.dynamic.listall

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
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnWorkThread
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import kotlin.math.min

class DynaFunctionAllVM : ViewModel() {

    /**
     * Set by the factory on each create() and invalidated by notifyStateInvalidate; it stays null
     * until the PagedList first builds a source.
     */
    var dynamicAllDataSource: XPageKeyedDataSource? = null
    /**
     * Passed unchanged as the second argument of every dynamicListV3 request.
     */
    var type = 1
    /**
     * Mirrors dynamicAllState.loading for observers and is written with postValue from reducing
     * and notifyStateInvalidate.
     */
    val loading = MutableLiveData<LoadStatus>()

    //全部动态
    var dynamicAllState = DynamicAllState()

    //全部
    val dynamicDataAll: LiveData<PagedList<Cell>> = dynamicDataState().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // The paging library calls this when the last loaded row is reached. Only the trailing
            // id_more_loading marker, which reducingResult appends after each non-empty page, asks
            // for the next page, so id_no_more, id_error and id_empty rows request nothing.
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    reqDynamicSquare(false)
                }
            }
        }
    )

    /**
     * Public entry point for a refresh (initial = true) or for the next page (false); the request
     * itself is built on a work thread, not on the caller's thread.
     */
    fun reqDynamicSquare(initial: Boolean) {
        runOnWorkThread {
            internalRequestAll(initial)
        }
    }

    /**
     * Stores LOADING before the network call so the isRefreshing() check at the top of
     * internalRequestAll sees the new status.
     */
    private fun reducing(initial: Boolean) {
        dynamicAllState = dynamicAllState.copy(
            loading = LoadStatus.LOADING
        )
        loading.postValue(dynamicAllState.loading)
    }

    private fun internalRequestAll(initial: Boolean) {
        // Returns without a request when the stored status satisfies isRefreshing(); reducing sets
        // LOADING below, and the reducers later set SUCCESS or FAILURE.
        if (dynamicAllState.loading.isRefreshing()) {
            return
        }

        // Cursor for the server: 0 on a refresh, otherwise the dynamicId of the last item of the
        // previous page, as stored by reducingResult.
        val pageDynamicIdUid = if (initial) 0 else dynamicAllState.pageDynamicIdUid
        reducing(initial)
        // The stored page is increased only by a successful non-empty next-page load, so after a
        // refresh (page 1) the next request asks for page 2 and its success stores 2.
        val page = if (initial) 1 else dynamicAllState.page + 1
        getApi2().dynamicListV3(
            page,
            type,
            pageDynamicIdUid,
            DYNAMICA_PAGE_SIZE,
            object : ApiRespListener<List<DynamicItemBean>>() {
                // Results go to a closure on a work thread, which filters out locally removed
                // dynamics before calling reducingResult.
                override fun onSuccess(wrapper: List<DynamicItemBean>) {
                    runOnWorkThread(
                        DynaFunctionAllVMInternalRequestAllOnSuccessClosure1x1(
                            this@DynaFunctionAllVM,
                            initial,
                            wrapper
                        )
                    )
                }

                // Failures take the same work-thread path, keeping the initial flag.
                override fun onFailure(e: Throwable) {
                    runOnWorkThread(
                        DynaFunctionAllVMInternalRequestAllOnFailureClosure1x1(
                            this@DynaFunctionAllVM,
                            initial
                        )
                    )
                }
            })
    }

    //动态网络请求回调
    internal fun reducingError(initial: Boolean) {
        // A failed refresh replaces every row with the single id_error marker. A failed next page
        // swaps the trailing id_more_loading for id_no_more, which stops onItemAtEndLoaded from
        // asking again. In both cases data is left as it was.
        dynamicAllState = if (initial) {
            dynamicAllState.copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            dynamicAllState.copy(
                list = dynamicAllState.list.remove("id_more_loading").add("id_no_more"),
                loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    /**
     * Folds one page into the state. Rows enter list as dynamicId strings in server order, and the
     * beans enter data under the same keys so loadRange can look each row up. A refresh puts the
     * header row back at index 0 when newMessageCount is positive.
     */
    internal fun reducingResult(initial: Boolean, wrapper: List<DynamicItemBean>) {
        if (initial) {
            // 刷新
            if (wrapper.isEmpty()) {
                // An empty refresh leaves only the optional header and id_empty, with no
                // id_more_loading, so no next page is requested.
                val emptyList = emptyList<String>()
                // 空
                dynamicAllState = dynamicAllState.copy(
                    page = 1,
                    pageDynamicIdUid = 0,
                    list = (if (dynamicAllState.newMessageCount > 0) emptyList.insertOrReplace(
                        0,
                        "ID_MESSAGE_ALL"
                    ) else emptyList).add("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // Cursor for the next request: if the last item of this page has dynamicId 42, the
                // next dynamicListV3 call sends 42.
                val pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0
                val list = wrapper.map { it.dynamicId.toString() }
                // A refresh resets page to 1 and rebuilds list from this page alone, but it merges
                // the beans into the existing data map through insertOrReplace.
                dynamicAllState = dynamicAllState.copy(
                    page = 1,
                    pageDynamicIdUid = pageDynamicIdUid,
                    list = (if (dynamicAllState.newMessageCount > 0) list.insertOrReplace(
                        0,
                        "ID_MESSAGE_ALL"
                    ) else list).add("id_more_loading"),
                    // 插入数据
                    data = dynamicAllState.data
                        .insertOrReplace(wrapper.map { it.dynamicId.toString() to it }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // 加载更多
            if (wrapper.isEmpty()) {
                // 无更多数据
                dynamicAllState = dynamicAllState.copy(
                    page = 1,
                    list = dynamicAllState.list.remove("id_more_loading").add("id_no_more"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // 有更多数据
                dynamicAllState = dynamicAllState.run {
                    // id_more_loading is removed first and appended again after the new rows, so
                    // the marker stays last and onItemAtEndLoaded can fire again.
                    val pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0
                    copy(
                        page = this.page + 1,
                        pageDynamicIdUid = pageDynamicIdUid,
                        list = list.remove("id_more_loading")
                            .addAll(wrapper.map { it.dynamicId.toString() })
                            .add("id_more_loading"),
                        // 插入数据
                        data = this.data
                            .insertOrReplace(wrapper.map { it.dynamicId.toString() to it }),
                        loading = LoadStatus.SUCCESS
                    )
                }
            }
        }
        notifyStateInvalidate()
    }

    /**
     * The reducers end here. Invalidating the current data source makes the paging library ask the
     * factory for a new one, whose loadRange reads the latest snapshot. loading is posted only
     * when the stored status differs from the current LiveData value.
     */
    internal fun notifyStateInvalidate() {
        dynamicAllDataSource?.invalidate()
        if (loading.value != dynamicAllState.loading) {
            loading.postValue(dynamicAllState.loading)
        }
    }

    /**
     * Each create() returns a new source bound to this view model and records it, so the next
     * notifyStateInvalidate invalidates that source.
     */
    private fun dynamicDataState(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return DynaFunctionAllVMDynamicDataStateCreateClosure1x1(this@DynaFunctionAllVM).also {
                    dynamicAllDataSource = it
                }
            }
        }
    }

    fun reducingMessageCount(count: Int) {
        // A positive count inserts or replaces the header at index 0; zero or a negative count
        // removes it and resets newMessageCount to zero.
        dynamicAllState = if (count > 0) {
            dynamicAllState.copy(
                newMessageCount = count,
                list = dynamicAllState.list.insertOrReplace(0, "ID_MESSAGE_ALL")
            )
        } else {
            dynamicAllState.copy(
                newMessageCount = 0,
                list = dynamicAllState.list.remove("ID_MESSAGE_ALL")
            )
        }
        log("reducingMessageCount notifyStateInvalidate $dynamicAllState ")
        notifyStateInvalidate()
    }

    /**
     * On success only the local follow flag of the author's dynamics changes; nothing here touches
     * the state on failure.
     */
    fun reqFollow(item: DynamicItemBean) {
        getApi2().roomFollow2(item.memberId, null, object : ApiRespListener<Any?>() {
            override fun onSuccess(wrapper: Any?) {
                updateFollowStatus(item.dynamicId.toString(), true)
            }
        })
    }

    /**
     * Hides a dynamic locally. The closure also blacklists the id, so later pages skip it.
     */
    fun remove(dynamicId: String) {
        runOnWorkThread(DynaFunctionAllVMRemoveClosure(dynamicId, this))
    }

    /**
     * Drops the row from list after a server-side delete but keeps its bean in data; unlike
     * remove, it does not blacklist the id.
     */
    fun deleteUpdate(dynamicId: String) {
        runOnWorkThread {
            dynamicAllState = dynamicAllState.copy(
                list = dynamicAllState.list.removeIf(DynaFunctionAllVMDeleteUpdateClosure1x1x1(dynamicId))
            )
            notifyStateInvalidate()
        }
    }

    /**
     * Returns without a request when the fragment has no context. The loading dialog is dismissed
     * on both success and failure, and the row is removed only after the server confirms the
     * delete.
     */
    fun deleteDynamic(fragment: Fragment, dynamicId: Int) {
        val ctx = fragment.context ?: return
        val progressDialog = LoadingDialog.Builder(ctx).create()
        progressDialog.show()
        getApi2(fragment).dynamicDelete(dynamicId, object : ApiRespListener<Any?>() {
            override fun onSuccess(wrapper: Any?) {
                deleteUpdate(dynamicId.toString())
                progressDialog.dismiss()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                progressDialog.dismiss()
            }
        })
    }

    /**
     * Looks up the author of the given dynamic, then sets isFollowMember on every loaded dynamic
     * by that author; the closure returns a copy for each matching memberId and null for the rest.
     * An unknown dynamicId returns before any change. An exception from the rewrite is printed,
     * the old data stays, and the notify still runs.
     */
    private fun updateFollowStatus(dynamicId: String, isFollow: Boolean) {
        runOnWorkThread {
            val memberId = dynamicAllState.data[dynamicId]?.memberId
                ?: return@runOnWorkThread
            try {
                dynamicAllState = dynamicAllState.copy(
                    data = dynamicAllState.data.replaceIf(
                        DynaFunctionAllVMUpdateFollowStatusClosure1x1x1(memberId, isFollow)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            notifyStateInvalidate()
        }
    }

    /**
     * Applies a like or an unlike to one dynamic by id, moving its praise count by one as
     * described in the closure.
     */
    private fun updateLikeStatus(dynamicId: Int, isLike: Boolean) {
        runOnWorkThread {
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data.replaceIf(
                    DynaFunctionAllVMUpdateLikeStatusClosure1x1x1(dynamicId, isLike)
                )
            )
            notifyStateInvalidate()
        }
    }

    /**
     * Only sends the request. The closure broadcasts the result, and this view model's state is
     * not changed here.
     */
    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        getApi2().dynamicPraiseNew(dynamicId, type, DynaFunctionAllVMRequestDynamicPraiseClosure(dynamicId))
    }


    /**
     * 网络请求 start
     */

    //动态评论删除
    fun requestDeleteComment(dynamicComment: DynamicComment, dynamicId: Int) {
        // The comment is removed from the local item only after the server accepts the delete.
        getApi2().dynamicDeleteCommentNew(
            dynamicComment.id,
            object : ApiRespListener<Any?>() {
                override fun onSuccess(wrapper: Any?) {
                    updateCommentDeleteList(dynamicId, dynamicComment)
                }
            })
    }

    //动态评论列表更新
    fun updateCommentList(dynamicId: Int, item: DynamicComment) {
        // Adds a new comment to a loaded dynamic: the comment count goes up by one and the preview
        // keeps at most three comments. An id missing from data is ignored.
        runOnWorkThread {
            val dynamicItem =
                dynamicAllState.data[dynamicId.toString()]
                    ?: return@runOnWorkThread
            // A null preview counts as empty, so the first comment still appears.
            val commentTopThreeList = dynamicItem.commentTopThreeList ?: emptyList()
            val newCommentTopThreeList = commentTopThreeList.add(0, item)
            // subList(0, min(3, size)) caps the preview: two comments plus the new one give three,
            // and three plus the new one also give three, with the last entry dropped.
            val dynamicNew = dynamicItem.copy(
                dynamicCommentNum = dynamicItem.dynamicCommentNum + 1,
                commentTopThreeList = newCommentTopThreeList.subList(0, min(3, newCommentTopThreeList.size)).toMutableList()
            )
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data.insertOrReplace(dynamicNew.dynamicId.toString(), dynamicNew)
            )
            notifyStateInvalidate()
        }
    }

    //动态点赞列表更新
    fun updateLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean) {
        // Same flow for a new like: the praise count rises by one and the liker list is capped at
        // 50, so a list that already holds 50 entries still holds 50 after the insert. An id
        // missing from data is ignored.
        runOnWorkThread {
            val dynamicItem =
                dynamicAllState.data[dynamicId.toString()]
                    ?: return@runOnWorkThread
            val praiseMemberInfos = dynamicItem.praiseMemberInfos ?: emptyList()
            val newPraiseList = praiseMemberInfos.add(0, item)
            val dynamicNew = dynamicItem.copy(
                dynamicPraiseNum = dynamicItem.dynamicPraiseNum + 1,//点赞人数+1
                isPraise = 1,
                praiseMemberInfos = newPraiseList.subList(0, min(50, newPraiseList.size)).toMutableList()
            )
            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data.insertOrReplace(dynamicNew.dynamicId.toString(), dynamicNew)
            )
            notifyStateInvalidate()
        }

    }

    //动态评论删除更新（局部）
    fun updateCommentDeleteList(dynamicId: Int, item: DynamicComment) {
        log("updateCommentDeleteList 1")
        runOnWorkThread {
            log("updateCommentDeleteList 2")
            val dynamicItem =
                dynamicAllState.data[dynamicId.toString()]
                    ?: return@runOnWorkThread
            // Every preview entry with the deleted comment's id is removed.
            val commentList = dynamicItem.commentTopThreeList ?: emptyList()
            val commentListNew = commentList.removeIf(DynaFunctionAllVMUpdateCommentDeleteListCommentListClosure1x1(item))
            val newPraiseList = commentListNew.subList(0, min(3, commentListNew.size)).toMutableList()
            log("updateCommentDeleteList commentListNew==${newPraiseList.size}")

            // The count is decremented even when the comment was not in the preview, because the
            // preview holds at most three comments and the deleted one may not be among them.
            val newList = dynamicItem.copy(
                dynamicCommentNum = dynamicItem.dynamicCommentNum - 1,
                commentTopThreeList = newPraiseList
            )

            dynamicAllState = dynamicAllState.copy(
                data = dynamicAllState.data.insertOrReplace(newList.dynamicId.toString(), newList)
            )
            notifyStateInvalidate()
        }
    }


    /**
     * On success this shows a toast, marks the member's loaded dynamics as chatted up, logs an
     * analytics event and sends the memberId in a local broadcast.
     */
    fun chatUp(memberId: Int) {
        getApi2().chatUp(memberId, object : ApiRespListener<Any?>() {
            override fun onSuccess(wrapper: Any?) {
                showToast("搭讪成功")
                pushChatUp(memberId)
                DataRangerHelper.analytics("chatup")
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(
                    Intent("com.rendalia.tianmi.actionChatupHomeRefresh")
                        .putExtra("memberId", memberId)
                )
            }
        })
    }

    /**
     * Rewrites every loaded dynamic whose memberId matches, since the same author can appear in
     * several rows.
     */
    fun pushChatUp(memberId: Int) {
        runOnWorkThread {
            val map = dynamicAllState.data.replaceIf(DynaFunctionAllVMPushChatUpResultMapClosure1x1(memberId))
            dynamicAllState = dynamicAllState.copy(
                data = map
            )
            notifyStateInvalidate()
        }
    }

    /**
     * 网络请求 end
     */
}

/**
 * Page size sent to dynamicListV3; the PagedList config above uses its own literal 10.
 */
const val DYNAMICA_PAGE_SIZE = 10
