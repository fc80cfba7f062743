/*
 * Keeps the recommendation list as one immutable state value: an ordered list of cell ids plus a
 * map from member id to bean. Pages of members are fetched from the API on a work thread, and each
 * response or error is reduced into a new state. Every state change ends by invalidating the
 * current data source, so the factory builds a fresh one that the paged LiveData republishes. When
 * the list's last cell is the more-loading marker, the next page is requested, guarded by a
 * volatile flag that the reducers clear. The loading LiveData reports each stage on the UI thread.
 */
package com.rendalia.tianmi.main.makefriends

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.add
import com.rendalia.tianmi.basic.adapters.addAll
import com.rendalia.tianmi.basic.adapters.insertOrReplace
import com.rendalia.tianmi.basic.adapters.remove
import com.rendalia.tianmi.basic.adapters.replaceIf
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnTestEnv
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.runOnWorkThread
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class MakeFriendsRecommendViewModel : ViewModel() {

    /**
     * Returns quietly if the fragment or its context is gone. Otherwise a loading dialog stays up
     * until the call ends either way, and on success this member is marked as greeted in the
     * state.
     */
    fun chatUp(fragment: Fragment?, memberId: Int) {
        fragment ?: return
        val context = fragment.context ?: return
        val loadingDialog = LoadingDialog.Builder(context).create()
        loadingDialog.show()
        getApi2(fragment).chatUp(memberId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                DataRangerHelper.analytics("chatup")
                showToast("搭讪成功")
                updateDaShanStatusTrue(memberId)
            }

            override fun onFailure(e: Throwable) {
                loadingDialog.dismiss()
                super.onFailure(e)
            }
        })
    }

    /**
     * On a work thread, the lambda yields a copy with drawingStatus 1 only for the matching member
     * and null for all others. The source is then invalidated so the change is redrawn.
     */
    fun updateDaShanStatusTrue(memberId: Int) = runOnWorkThread {
        vvCallState = vvCallState.copy(data = replaceIf(vvCallState.data) {
            if (it.memberId == memberId) {
                it.copy(drawingStatus = 1)
            } else {
                null
            }
        })
        vvCallDataSource?.invalidate()
    }

    val loading = MutableLiveData<LoadStatus>()
    /**
     * The factory sets this on each create, so invalidate always targets the newest source. It
     * stays null until paging first creates one.
     */
    var vvCallDataSource: XPageKeyedDataSource? = null
    /**
     * Reassigned as a whole, never changed in place, by code that runs through runOnWorkThread.
     */
    var vvCallState: HomeMakeFriendsState = HomeMakeFriendsState()
    /**
     * Set on the paging callback's thread and cleared by the reducers on a work thread. While it
     * is true, repeated end-of-list events start no second request.
     */
    @Volatile
    private var loadingMore = false
    /**
     * The page size of 20 matches the request size and the hasMore threshold used below.
     */
    val callMemberList: LiveData<PagedList<Cell>> = vvCallDataSoureFactory().toLiveData(
        20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the marker cell triggers a fetch, so a list ending in id_no_more or
                // id_error stops asking.
                if ("id_more_loading" == itemAtEnd.id && !loadingMore) {
                    loadingMore = true
                    reqVvCallMemberList(false)
                }
            }
        })

    private fun vvCallDataSoureFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = MakeFriendsRecommendViewModelVvCallDataSoureFactoryCreateClosure1x1(this@MakeFriendsRecommendViewModel).also {
            vvCallDataSource = it
        }
    }

    fun reqVvCallMemberList(initial: Boolean) = runOnWorkThread { internalRequestCallMemberList(initial) }

    private fun internalRequestCallMemberList(initial: Boolean) {
        if (initial) {
            runOnUIThread { loading.value = LoadStatus.LOADING }
        }
        runOnTestEnv {
            if (initial) {
                showToast("请求推荐")
            }
        }
        // An initial load restarts at page 1. Otherwise the page after the stored one is
        // requested, e.g. page 3 when the state holds page 2.
        val targetPage = if (initial) {
            1
        } else {
            vvCallState.page + 1
        }
        val lastMemberId = vvCallState.lastMemberId
        getApi2().homeFriendsList(lastMemberId, targetPage, 20, object : ApiRespListener<List<HomeFriendsBean>>() {
            override fun onSuccess(t: List<HomeFriendsBean>) {
                // The result hops back to a work thread, so state is only rebuilt there.
                runOnWorkThread { reducingResult(initial, t) }
            }

            override fun onFailure(e: Throwable) {
                runOnWorkThread {
                    super.onFailure(e)
                    reducingError(initial)
                }
            }
        })
    }

    internal fun reducingError(initial: Boolean) {
        // A failed first load shows only the error cell. A failed later load swaps the marker for
        // id_no_more, which ends further paging.
        vvCallState = if (initial) {
            vvCallState.copy(list = listOf("id_error"))
        } else {
            vvCallState.copy(list = vvCallState.list.remove("id_more_loading").add("id_no_more"))
        }
        log("HomeMakeFriendsViewModel reducingError notifyStateInvalidate $vvCallState ")
        // Only end-of-list paging sets the flag, so only non-initial runs clear it.
        if (!initial) loadingMore = false
        vvCallDataSource?.invalidate()
        runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    internal fun reducingResult(initial: Boolean, data: List<HomeFriendsBean>) {
        if (initial) {
            // An empty first page shows the top header (unless in pure mode) and the empty cell,
            // and clears the cursor and cached beans.
            if (data.isEmpty()) {
                var ids = emptyList<String>()
                if (!AppUpdateUtil.getAppPureMode()) {
                    ids = ids.insertOrReplace(0, HomeMakeFriendsState.ID_MFRIENFS_TOP)
                }
                ids = ids.add("id_empty")
                vvCallState = vvCallState.copy(page = 1, lastMemberId = null, list = ids, data = emptyMap())
            } else {
                // A full page may have more behind it: 20 results add id_more_loading, 13 add
                // id_no_more.
                val hasMore = data.size >= 20
                val nextIds = mutableListOf<String>()
                val newIds: MutableList<String> = data.map { it.memberId.toString() }.toMutableList()
                val oldIds = if (initial) emptyList<String>() else vvCallState.list
                // Drops ids already listed. In this branch oldIds is empty, so all new ids are
                // kept.
                newIds.removeAll { oldIds.contains(it) }
                nextIds.addAll(oldIds.addAll(newIds))
                // Removing and then inserting at index 0 keeps exactly one header, always at the
                // top.
                nextIds.remove(HomeMakeFriendsState.ID_MFRIENFS_TOP)
                if (!AppUpdateUtil.getAppPureMode()) {
                    nextIds.add(0, HomeMakeFriendsState.ID_MFRIENFS_TOP)
                }
                if (!hasMore) {
                    nextIds.add("id_no_more")
                } else {
                    nextIds.add("id_more_loading")
                }
                vvCallState = vvCallState.copy(
                        page = 1,
                        lastMemberId = data.lastOrNull()?.memberId,
                        list = nextIds,
                        data = vvCallState.data.insertOrReplace(data.map { it.memberId.toString() to it }))
            }
        } else {
            if (data.isEmpty()) {
                vvCallState = vvCallState.copy(page = 1, list = vvCallState.list.remove("id_more_loading").add("id_no_more"))
            } else {
                val hasMore = data.size >= 20
                val nextIds = mutableListOf<String>()
                val newIds: MutableList<String> = data.map { it.memberId.toString() }.toMutableList()
                val oldIds = if (initial) emptyList<String>() else vvCallState.list
                // Example: old list [top, 5, 7, id_more_loading] and a response of 7 and 9 gives
                // newIds [9]. The combined list is [top, 5, 7, id_more_loading, 9].
                newIds.removeAll { oldIds.contains(it) }
                nextIds.addAll(oldIds.addAll(newIds))
                log(nextIds.joinToString(","))
                // Removes the old marker, which now sits before the new ids, so the fresh marker
                // added next ends up last.
                nextIds.remove("id_more_loading")
                if (!hasMore) {
                    nextIds.add("id_no_more")
                } else {
                    nextIds.add("id_more_loading")
                }
                vvCallState = vvCallState.copy(
                        page = vvCallState.page + 1,
                        lastMemberId = data.lastOrNull()?.memberId,
                        list = nextIds,
                        data = vvCallState.data.insertOrReplace(data.map { it.memberId.toString() to it }))
            }
        }
        log("HomeMakeFriendsViewModel reducingResult notifyStateInvalidate $vvCallState ")
        if (!initial) loadingMore = false
        // Invalidate only after the new state is assigned, so the rebuilt source reads it.
        vvCallDataSource?.invalidate()
        runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }
}
