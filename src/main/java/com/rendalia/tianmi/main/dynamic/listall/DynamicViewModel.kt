/*
 * Keeps a paged feed of dynamic posts for one feed type as an immutable DynamicState snapshot and
 * exposes it through dataList. Page loads and user actions (follow, delete, like, comment,
 * chat-up) go to the API, and their results come back through the reducing methods. These run on a
 * work thread, replace state with a modified copy, then invalidate the newest data source the
 * factory has made. state.list fixes the row order as dynamic ids mixed with marker ids such as a
 * trailing loading row or an error row, while state.data maps ids to beans. Edits to a single post
 * change only data, and edits to rows change list.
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
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Collections
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import kotlin.math.min

/**
 *  description :动态列表 ViewModel
 */
class DynamicViewModel(
        private val type: Int
) : ViewModel() {

    /**
     * Page size sent with every dynamicListV3 request, for first and later pages alike.
     */
    private val pageSize = 10

    /**
     * The whole feed snapshot; it is never changed in place, only replaced by copy(), and each
     * reducer in this class reaches it through Util.runOnWorkThread.
     */
    internal var state = DynamicState()

    /**
     * Set to LOADING only when a first page is requested, then to SUCCESS or FAILURE after the
     * reply is reduced; always written on the UI thread.
     */
    val loading: MutableLiveData<LoadStatus> = MutableLiveData()

    /**
     * Newest source made by the factory, so invalidate() reaches the latest one; declared above
     * dataList so its null initializer has already run before the factory built for dataList can
     * assign it.
     */
    private var dataSource: XPageKeyedDataSource? = null

    /**
     * When Paging2 invokes the last callback, the next page is requested with requestList(false);
     * the middle callback does nothing.
     */
    val dataList: LiveData<PagedList<Cell>> = Paging2.toLiveData(dataSourceFactory(), { }, {
        requestList(false)
    })

    fun requestList(initial: Boolean) {
        Util.runOnWorkThread {
            internalRequest(initial)
        }
    }

    private fun internalRequest(initial: Boolean) {
        if (initial) Util.runOnUIThread { loading.value = LoadStatus.LOADING }
        // A first load always restarts at page 1 with key 0; a later load asks for the page after
        // state.page, keyed by the dynamicId of the last item received, e.g. page 2 after page 1
        // ended with id 80.
        val page = if (initial) 1 else (state.page + 1)
        val lastKey = if (initial) 0 else state.lastUid
        getApi2().dynamicListV3(page, type, lastKey, pageSize, object : ApiRespListener<List<DynamicItemBean>>() {
            override fun onSuccess(t: List<DynamicItemBean>) {
                // Replies are handed back to a work thread before reducing, so state is rewritten
                // there rather than on the callback's thread.
                Util.runOnWorkThread { reducingResult(initial, t) }
            }

            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread { reducingError(initial) }
            }
        })
    }

    internal fun reducingError(initial: Boolean) {
        // A failed first load replaces all rows with a single error marker, while a failed later
        // load keeps the rows already shown and appends an end marker after them.
        state = if (initial) state.copy(list = listOf("id_error"))
        else state.copy(list = Collections.add(state.list, "id_no_more"))
        dataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    internal fun reducingResult(initial: Boolean, list: List<DynamicItemBean>) {
        if (initial) {
            if (list.isEmpty()) {
                // An empty first page leaves only the empty marker; data still holds any beans
                // from earlier loads, as nothing clears it.
                state = state.copy(page = 1, lastUid = 0, list = listOf("id_empty"))
            } else {
                // Rows are the ids in server order followed by the loading trailer, e.g. [12, 9,
                // id_more_loading], with the unread row put at index 0 when unreadCount is
                // positive.
                var newList: List<String> = list.map { it.dynamicId.toString() }
                newList = Collections.add(newList, "id_more_loading")
                if (state.unreadCount > 0) {
                    newList = Collections.insertOrReplace(newList, 0, "id_unread")
                }
                val lastUid = list.lastOrNull()?.dynamicId ?: 0
                val data = state.data
                val collection = list.map { Pair(it.dynamicId.toString(), it) }
                // data is merged rather than replaced, so beans from an earlier load stay in the
                // map even when their ids are no longer rows.
                state = state.copy(page = 1, lastUid = lastUid, list = newList, data = Collections.insertOrReplace(data, collection))
            }
        } else {
            // An empty later page marks the end: the loading trailer is swapped for the end marker
            // and page stays the same, so another request would ask for that same next page again.
            if (list.isEmpty()) {
                val page = state.page
                var newList = state.list
                newList = Collections.remove(newList, "id_more_loading")
                newList = Collections.add(newList, "id_no_more")
                state = state.copy(page = page, list = newList)
            } else {
                // The trailer is taken off, the new ids appended and the trailer added back so it
                // stays last; e.g. [5, 4, id_more_loading] plus [3, 2] gives [5, 4, 3, 2,
                // id_more_loading] and page goes from 1 to 2.
                val page = state.page + 1
                val lastUid = list.lastOrNull()?.dynamicId ?: 0
                val temp = state.list
                var newList: List<String> = Collections.remove(temp, "id_more_loading")
                newList = Collections.addAll(newList, list.map { it.dynamicId.toString() })
                newList = Collections.add(newList, "id_more_loading")
                val data = state.data
                val collection = list.map { Pair(it.dynamicId.toString(), it) }
                state = state.copy(page = page, list = newList, data = Collections.insertOrReplace(data, collection), lastUid = lastUid)
            }
        }
        // Invalidating only after state has been replaced lets the next data source start from the
        // new snapshot.
        dataSource?.invalidate()
        Util.runOnUIThread {
            loading.value = LoadStatus.SUCCESS
        }
    }

    fun reducingUnread(count: Int) {
        Util.runOnWorkThread {
            var newList = state.list
            // With no beans loaded the list holds at most a marker row, so no unread row is added
            // here; the count is still stored, and reducingResult adds the row on the next
            // non-empty first page.
            if (state.data.isEmpty()) {/* 现在的list是空的 */
            } else if (count > 0) {
                newList = Collections.insertOrReplace(newList, 0, DynamicState.ID_UNREAD)
            } else {
                newList = Collections.remove(newList, DynamicState.ID_UNREAD)
            }
            state = state.copy(unreadCount = count, list = newList)
            dataSource?.invalidate()
        }
    }


    private fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            /**
             * Each new source gets this view model and is remembered in dataSource, so later
             * invalidate() calls hit the newest one.
             */
            override fun create(): DataSource<Int, Cell> {
                return DynamicViewModelDataSource(this@DynamicViewModel).also {
                    dataSource = it
                }
            }
        }
    }

    /**
     * 关注
     */
    fun reqFollow(item: DynamicItemBean?) {
        // A null item is ignored; failures are left to ApiRespListener's own onFailure.
        item ?: return
        getApi2().roomFollow2(item.memberId, null, object : ApiRespListener<Any>() {
            override fun onSuccess(t: Any?) {
                // Marks every loaded post by this member as followed, then tells other screens
                // through a local broadcast carrying the member id.
                reduceFollow(item.dynamicId.toString(), true)
                LocalBroadcastManager.getInstance(Util.getAppContext())
                        .sendBroadcast(Intent("com.rendalia.tianmi.actionUserFollow")
                                .putExtra("memberId", item.memberId)
                                .putExtra("action", "followed")
                        )
            }
        })
    }


    fun reducingDelete(dynamicId: String) {
        Util.runOnWorkThread {
            // Only the row is dropped from list; the bean stays in data.
            val newList = Collections.removeIf(state.list) { it == dynamicId }
            state = state.copy(list = newList)
            dataSource?.invalidate()
        }
    }

    fun requestDeleteDynamic(fragment: Fragment, dynamicId: Int) {
        // A fragment without a context sends nothing; otherwise the loading dialog is dismissed on
        // both success and failure.
        val ctx = fragment.context ?: return
        val loade = LoadingDialog.Builder(ctx).create().also { it.show() }
        getApi2(fragment).dynamicDelete(dynamicId, object : ApiRespListener<Any>() {
            override fun onSuccess(t: Any?) {
                reducingDelete(dynamicId.toString())
                loade.dismiss()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loade.dismiss()
            }
        })
    }

    private fun reduceFollow(dynamicId: String, isFollow: Boolean) {
        Util.runOnWorkThread {
            // The post is only used to find its member; an unknown id returns early without
            // invalidating.
            val memberId = (state.data[dynamicId] ?: return@runOnWorkThread).memberId
            try {
                // Every post in data by that member gets the new followStatus, so all their rows
                // agree; if this throws, state is kept as it was but the source is still
                // invalidated.
                val newmap = Collections.replaceIf(state.data) {
                    if (it.memberId == memberId) it.copy(followStatus = if (isFollow) 1 else 0) else it
                }
                state = state.copy(data = newmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dataSource?.invalidate()
        }
    }

    private fun reducingLikeStatus(dynamicId: Int, isLike: Boolean) {
        Util.runOnWorkThread {
            // Only isPraise on the matching post changes; counts and praise lists are left to
            // reducingLikeList.
            val newmap = Collections.replaceIf(state.data) {
                if (it.dynamicId == dynamicId) it.copy(isPraise = if (isLike) 1 else 0) else it
            }
            state = state.copy(data = newmap)
            dataSource?.invalidate()
        }
    }

    fun reducingCommentList(dynamicId: Int, item: DynamicComment) {
        Util.runOnWorkThread {
            val temp = state.data[dynamicId.toString()] ?: return@runOnWorkThread
            var dynamicCommentNum = temp.dynamicCommentNum
            var commentTopThreeList: List<DynamicComment>? = temp.commentTopThreeList
            // The new comment goes first and the list is cut to three, e.g. [a, b, c] plus d gives
            // [d, a, b]; the count rises by one whatever the list length.
            commentTopThreeList = Collections.add(commentTopThreeList ?: emptyList(), 0, item)
            val subsize = min(3, commentTopThreeList.size)
            commentTopThreeList = commentTopThreeList.subList(0, subsize)
            dynamicCommentNum += 1
            val bean = temp.copy(
                    dynamicCommentNum = dynamicCommentNum,
                    commentTopThreeList = commentTopThreeList.toMutableList()
            )
            state = state.copy(data = Collections.insertOrReplace(state.data, bean.dynamicId.toString(), bean))
            dataSource?.invalidate()
        }
    }

    fun reducingLikeList(dynamicId: Int, item: DynamicPraise, isPraise: Boolean) {
        Util.runOnWorkThread {
            val temp = state.data[dynamicId.toString()] ?: return@runOnWorkThread
            var dynamicPraiseNum = temp.dynamicPraiseNum
            var praiseMemberInfos: List<DynamicPraise>? = temp.praiseMemberInfos
            // Liking puts the member first and unliking removes entries equal to item; the list is
            // capped at 50, so a 51st liker pushes out the last one, while the count moves by one
            // either way and isPraise follows the flag.
            praiseMemberInfos = if (isPraise) Collections.add(praiseMemberInfos ?: emptyList(), 0, item)
            else Collections.removeIf(praiseMemberInfos ?: emptyList()) { it == item }
            val subsize = min(50, praiseMemberInfos.size)
            praiseMemberInfos = praiseMemberInfos.subList(0, subsize)
            dynamicPraiseNum += if (isPraise) 1 else -1
            val bean = temp.copy(
                    dynamicPraiseNum = dynamicPraiseNum,
                    isPraise = if (isPraise) 1 else 0,
                    praiseMemberInfos = praiseMemberInfos.toMutableList()
            )
            state = state.copy(data = Collections.insertOrReplace(state.data, bean.dynamicId.toString(), bean))
            dataSource?.invalidate()
        }
    }

    fun reducingCommentDeleteList(dynamicId: Int, item: DynamicComment) {
        Util.runOnWorkThread {
            val temp = state.data[dynamicId.toString()] ?: return@runOnWorkThread
            var commentNum = temp.dynamicCommentNum
            var list: List<DynamicComment>? = temp.commentTopThreeList
            // Nothing refills the list, so with four comments and three shown, deleting a shown
            // one leaves two shown while dynamicCommentNum goes from 4 to 3.
            list = Collections.removeIf(list ?: emptyList()) { it == item }
            val subsize = min(3, list.size)
            list = list.subList(0, subsize)
            commentNum -= 1
            val bean = temp.copy(
                    dynamicCommentNum = commentNum,
                    commentTopThreeList = list.toMutableList()
            )
            state = state.copy(data = Collections.insertOrReplace(state.data, bean.dynamicId.toString(), bean))
            dataSource?.invalidate()
        }
    }



    fun requestChatUp(memberId: Int) {
        getApi2().chatUp(memberId, object : ApiRespListener<Any>() {
            override fun onSuccess(t: Any?) {
                // On success a toast is shown, every loaded post of that member is marked as
                // chatted up, an analytics event is logged and a local broadcast carries the
                // member id.
                Util.showToast("搭讪成功")
                reducingChatUpStatusToTrue(memberId)
                DataRangerHelper.analytics("chatup")
                LocalBroadcastManager.getInstance(Util.getAppContext())
                        .sendBroadcast(Intent("com.rendalia.tianmi.actionChatupHomeRefresh")
                                .putExtra("memberId", memberId))
            }
        })
    }

    fun reducingChatUpStatusToTrue(memberId: Int) {
        Util.runOnWorkThread {
            // chatUpStatus is only ever set to 1 in this class; nothing here sets it back.
            val newmap = Collections.replaceIf(state.data) {
                if (it.memberId == memberId) it.copy(chatUpStatus = 1) else it
            }
            state = state.copy(data = newmap)
            dataSource?.invalidate()
        }
    }

    /**
     * page and lastUid are the cursor for the next request; list may hold marker ids beside
     * dynamic ids, and data is keyed by dynamicId as a string.
     */
    data class DynamicState(
            val page: Int = 1,
            val lastUid: Int = 0,
            val unreadCount: Int = 0,
            val list: List<String> = emptyList(),
            val data: Map<String, DynamicItemBean> = emptyMap()
    ) {
        companion object {
            /**
             * Same value as the literal used in reducingResult, so both ways of adding the unread
             * row produce the same id.
             */
            const val ID_UNREAD = "id_unread"
        }
    }

}
