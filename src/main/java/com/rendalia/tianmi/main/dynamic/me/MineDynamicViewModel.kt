/*
 * Keeps one member's paged list of dynamics as an immutable DynamicAllState and feeds it to a
 * Paging 2 PagedList. Requests and every local edit (follow, praise, comments, deletion) run on
 * Util's work thread. Each one builds a new state with copy and then calls notifyStateInvalidate.
 * That call invalidates the current data source, so the factory builds a fresh
 * DynamicAllDataSource over the new state, and it posts any change of load status. The state's
 * list holds string ids plus marker cells; the boundary callback asks for the next page only when
 * the trailing cell is "id_more_loading", so the other markers end paging.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.Context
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
import com.rendalia.tianmi.basic.adapters.Collections
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import kotlin.math.min

/**
 * memberId selects whose dynamics dynamicPersonalList returns, and it stays fixed for the life of
 * the ViewModel.
 */
class MineDynamicViewModel(private val memberId: Int) : ViewModel() {
    /**
     * Observed load status, written with postValue because updates come from the work thread. Only
     * a first load sets LOADING, so paging further does not show a refresh state.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * Replaced wholesale by copy on each change, never edited in place; list orders the cells by
     * id string and data maps each id string to its bean.
     */
    var dynamicAllState = DynamicAllState()
    /**
     * Last source built by the factory in dynamicDataState. It stays null until the PagedList
     * first asks for a source, and invalidating it is how new state reaches the list.
     */
    var dynamicAllDataSource: XPageKeyedDataSource? = null
    /**
     * Set while a next-page request is in flight and cleared by reducingResult or reducingError
     * for non-initial loads, so repeated boundary callbacks send a single request.
     */
    private var loadingMore = false

    fun reqDynamicSquare(initial: Boolean) {
        Util.runOnWorkThread {
            internalRequestAll(initial)
        }
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            dynamicAllState = dynamicAllState.copy(
                loading = LoadStatus.LOADING
            )
            loading.postValue(dynamicAllState.loading)    //首页立即通知
        }
    }

    /**
     * Refuses to start while the state reports isRefreshing, and refuses a next page while one is
     * pending. The page is 1 for a first load, otherwise one past the stored page: after the first
     * page, page is 1, so the next call asks for page 2 with a size of 10.
     */
    private fun internalRequestAll(initial: Boolean) {
        if (dynamicAllState.loading.isRefreshing()) return
        if (!initial && loadingMore) return
        reducing(initial)
        if (!initial) loadingMore = true

        val page = if (initial) 1 else dynamicAllState.page + 1
        getApi2().dynamicPersonalList(memberId, page, 10, object : ApiRespListener<List<DynamicItemBean>>() {
            override fun onSuccess(t: List<DynamicItemBean>) {
                // Results go back to the work thread with the initial flag, so the handler can
                // tell whether to replace or extend the list.
                Util.runOnWorkThread(InternalRequestSuccess(this@MineDynamicViewModel, initial, t))
            }
            override fun onFailure(error: Throwable) {
                Util.runOnWorkThread(InternalRequestFailure(this@MineDynamicViewModel, initial))
            }
        })
    }

    /**
     * A failed first load replaces the whole list with the single "id_error" cell. A failed later
     * load swaps the trailing "id_more_loading" for "id_no_more", so the boundary callback stops
     * requesting.
     */
    internal fun reducingError(initial: Boolean) {
        // Clearing the flag lets the boundary callback request again; a first load never sets it.
        if (!initial) loadingMore = false
        dynamicAllState = if (initial) {
            dynamicAllState.copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            dynamicAllState.copy(
                list = Collections.add(Collections.remove(dynamicAllState.list, "id_more_loading"), "id_no_more"),
                loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    /**
     * A first load resets page to 1 and rebuilds list from the returned ids. A later load removes
     * the trailing "id_more_loading", appends the new ids and adds the marker back. For example,
     * first-page ids 5 and 7 give ["5","7","id_more_loading"], and a second page with 9 gives
     * ["5","7","9","id_more_loading"] and page 2. Beans are merged into data by id, and
     * pageDynamicIdUid takes the last bean's dynamicId.
     */
    internal fun reducingResult(initial: Boolean, wrapper: List<DynamicItemBean>) {
        if (!initial) loadingMore = false
        dynamicAllState = if (initial) {
            // An empty first page shows the single "id_empty" cell, which ends paging.
            if (wrapper.isNullOrEmpty()) {
                dynamicAllState.copy(
                    page = 1,
                    pageDynamicIdUid = 0,
                    list = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                dynamicAllState.copy(
                    page = 1,
                    pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                    list = Collections.add(wrapper.map { it.dynamicId.toString() }, "id_more_loading"),
                    data = Collections.insertOrReplace(dynamicAllState.data, wrapper.map { Pair(it.dynamicId.toString(), it) }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty later page swaps the trailing marker for "id_no_more", which stops further
            // requests; loading is left as it was.
            if (wrapper.isNullOrEmpty()) {
                dynamicAllState.copy(
                    page = 1,
                    list = Collections.add(Collections.remove(dynamicAllState.list, "id_more_loading"), "id_no_more")
                )
            } else {
                dynamicAllState.copy(
                    page = dynamicAllState.page + 1,
                    pageDynamicIdUid = wrapper.lastOrNull()?.dynamicId ?: 0,
                    list = Collections.add(Collections.addAll(Collections.remove(dynamicAllState.list, "id_more_loading"), wrapper.map { it.dynamicId.toString() }), "id_more_loading"),
                    data = Collections.insertOrReplace(dynamicAllState.data, wrapper.map { Pair(it.dynamicId.toString(), it) })
                )
            }
        }
        notifyStateInvalidate()
    }

    /**
     * Invalidating makes Paging call the factory again, so the new source reads the current
     * dynamicAllState. The status is posted only when it differs from the LiveData's current
     * value.
     */
    private fun notifyStateInvalidate() {
        dynamicAllDataSource?.invalidate() //新数据事件
        if (loading.value != dynamicAllState.loading) {
            loading.postValue(dynamicAllState.loading)
        }
    }

    /**
     * Each create() also stores the new source in dynamicAllDataSource, so the next
     * notifyStateInvalidate invalidates the source the PagedList is actually using.
     */
    private fun dynamicDataState(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return DynamicAllDataSource(this@MineDynamicViewModel)
                    .also { dynamicAllDataSource = it }
            }
        }
    }

    fun reqFollow(item: DynamicItemBean) {
        // Only success is handled here. The local broadcast tells other listeners in the app that
        // item.memberId is now followed.
        getApi2().roomFollow2(item.memberId, null, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                updateFollowStatus(item.dynamicId.toString(), true)
                LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(Intent("com.rendalia.tianmi.actionUserFollow")
                        .putExtra("memberId", item.memberId)
                        .putExtra("action", "followed")
                )
            }

        })
    }

    /**
     * Drops the id from list only; the bean stays cached in data.
     */
    fun deleteUpdate(dynamicId: String) {
        Util.runOnWorkThread {
            dynamicAllState = dynamicAllState.copy(
                list = Collections.removeIf(dynamicAllState.list, { it == dynamicId })
            )
            notifyStateInvalidate()
        }
    }

    fun deleteDynamic(fragment: Fragment, dynamicId: Int) {
        // Returns without a request when the fragment has no context. The dialog is dismissed on
        // both success and failure.
        val context = fragment.context ?: return
        val loadingDialog = LoadingDialog.Builder(context).create()
        loadingDialog.show()
        getApi2(fragment).dynamicDelete(dynamicId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                deleteUpdate(dynamicId.toString())
                loadingDialog.dismiss()
            }

            override fun onFailure(error: Throwable) {
                super.onFailure(error)
                loadingDialog.dismiss()
            }
        })
    }

    private fun updateFollowStatus(dynamicId: String, isFollow: Boolean) {
        Util.runOnWorkThread {
            // Returns quietly when the dynamic is not cached. The replacer receives the author's
            // memberId rather than the dynamic id.
            val memberItem = dynamicAllState.data[dynamicId] ?: return@runOnWorkThread
            val memberId = memberItem.memberId
            try {
                dynamicAllState = dynamicAllState.copy(
                    data = Collections.replaceIf(dynamicAllState.data, FollowStatusReplacer(memberId, isFollow))
                )
            } catch (ex: Exception) {
                // An exception from the replacement is only printed, and the list is still
                // invalidated below.
                ex.printStackTrace()
            }
            notifyStateInvalidate()
        }
    }

    private fun updateLikeStatus(dynamicId: Int, isLike: Boolean) {
        Util.runOnWorkThread {
            // LikeStatusReplacer is applied across all of data, and the list is invalidated
            // afterwards.
            dynamicAllState = dynamicAllState.copy(
                data = Collections.replaceIf(dynamicAllState.data, LikeStatusReplacer(dynamicId, isLike))
            )
            notifyStateInvalidate()
        }
    }

    fun requestDynamicPraise(dynamicId: Int, type: Int) {
        // The outcome is handled by PraiseResultListener, which is given the dynamic id.
        getApi2().dynamicPraiseNew(dynamicId, type, PraiseResultListener(dynamicId))
    }

    fun requestDeleteComment(dynamicComment: DynamicComment, dynamicId: Int) {
        getApi2().dynamicDeleteCommentNew(dynamicComment.id, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                // The comment is removed from the cached dynamic only after the server reports
                // success.
                updateCommentDeleteList(dynamicId, dynamicComment)
            }
        })
    }

    /**
     * Puts the new comment first, keeps at most three and raises the count by one, so existing [a,
     * b, c] plus d becomes [d, a, b]. Nothing happens when the dynamic is not in data.
     */
    fun updateCommentList(dynamicId: Int, item: DynamicComment) {
        Util.runOnWorkThread {
            val memberItem = dynamicAllState.data[dynamicId.toString()] ?: return@runOnWorkThread
            val dynamicCommentNum = memberItem.dynamicCommentNum
            val commentTopThreeList = Collections.add(memberItem.commentTopThreeList ?: emptyList(), 0, item)
            val newItem = memberItem.copy(
                dynamicCommentNum = dynamicCommentNum + 1,
                commentTopThreeList = commentTopThreeList.subList(0, min(3, commentTopThreeList.size)).toMutableList()
            )
            dynamicAllState = dynamicAllState.copy(
                data = Collections.insertOrReplace(dynamicAllState.data, newItem.dynamicId.toString(), newItem)
            )
            notifyStateInvalidate()
        }
    }

    fun updateLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean) {
        Util.runOnWorkThread {
            val memberItem = dynamicAllState.data[dynamicId.toString()] ?: return@runOnWorkThread
            val dynamicPraiseNum = memberItem.dynamicPraiseNum
            // The newest praise goes first, the list is capped at 50, and isPraise is set to 1.
            val praiseMemberInfos = Collections.add(memberItem.praiseMemberInfos ?: emptyList(), 0, item)
            // The praise count rises by one on every call.
            val newItem = memberItem.copy(
                dynamicPraiseNum = dynamicPraiseNum + 1,
                isPraise = 1,
                praiseMemberInfos = praiseMemberInfos.subList(0, min(50, praiseMemberInfos.size)).toMutableList()
            )
            dynamicAllState = dynamicAllState.copy(
                data = Collections.insertOrReplace(dynamicAllState.data, newItem.dynamicId.toString(), newItem)
            )
            notifyStateInvalidate()
        }
    }

    /**
     * Removes the comments matched by DeleteCommentFilter and lowers the count by one whether or
     * not any top-three entry matched. Nothing happens when the dynamic is not cached.
     */
    fun updateCommentDeleteList(dynamicId: Int, item: DynamicComment) {
        Util.runOnWorkThread {
            val memberItem = dynamicAllState.data[dynamicId.toString()] ?: return@runOnWorkThread
            val dynamicCommentNum = memberItem.dynamicCommentNum
            val commentTopThreeList = Collections.removeIf(memberItem.commentTopThreeList ?: emptyList(), DeleteCommentFilter(item))
            val newItem = memberItem.copy(
                dynamicCommentNum = dynamicCommentNum - 1,
                commentTopThreeList = commentTopThreeList.subList(0, min(3, commentTopThreeList.size)).toMutableList()
            )
            dynamicAllState = dynamicAllState.copy(
                data = Collections.insertOrReplace(dynamicAllState.data, newItem.dynamicId.toString(), newItem)
            )
            notifyStateInvalidate()
        }
    }

    /**
     * Pages of 10 cells are built from the factory. When the last loaded cell is
     * "id_more_loading", the next page is requested, while "id_no_more", "id_error" and "id_empty"
     * leave the list ended.
     */
    val dynamicDataAll: LiveData<PagedList<Cell>> = dynamicDataState().toLiveData(10,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if(itemAtEnd.id == "id_more_loading") {
                    reqDynamicSquare(false)
                }
            }
        })
}
