/*
 * Keeps a paged list of member cells for a make-friends home screen, built from an immutable state
 * that holds an ordered id list and a map from id to member bean. Requests go through
 * reqVvCallMemberList on a work thread, and the API reply is reduced into a new state by
 * reducingResult or reducingError. Each reduction invalidates the current data source, so the
 * paging library rebuilds it from the latest state. The boundary callback asks for the next page
 * when the "id_more_loading" footer is the last loaded cell, and loadingMore keeps these requests
 * from overlapping.
 */
package com.rendalia.tianmi.main.makefriends

import android.content.Context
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
import com.rendalia.tianmi.basic.adapters.safelySubList
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnTestEnv
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.runOnWorkThread
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import kotlin.math.max
import kotlin.math.min

/**
 * gender only picks the member cell type: 2 gives girlSeeBoyNew, any other value gives
 * boySeeGirlNew.
 */
class HomeMakeFriendNewViewModel(private val gender: Int) : ViewModel() {
    private fun vvCallDataSoureFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            // Each create returns a fresh source and stores it in vvCallDataSource, so later
            // invalidate() calls reach the source that is currently in use.
            return object : XPageKeyedDataSource() {

                override fun totalCount(): Int {
                    return vvCallState.list.size
                }

                override fun loadRange(start: Int, count: Int): List<Cell> {

                    val type = if (gender == 2) {
                        ItemType.girlSeeBoyNew
                    } else {
                        ItemType.boySeeGirlNew
                    }

                    // Clamps the requested window to the list, e.g. size 25, start 20, count 20
                    // gives 20..25 and five cells.
                    val safeStart = max(0, start)
                    val safeEnd = min(vvCallState.list.size, start + count)
                    return safelySubList(vvCallState.list, safeStart, safeEnd)
                            .map { item ->
                                val baseCell = superProcessCell(item)
                                // Ids that superProcessCell recognises keep its cell, so they
                                // never reach the cases below.
                                if (baseCell != null) {
                                    return@map baseCell
                                }

                                // The three top ids get their own cell types, and every other id
                                // becomes a member cell whose data comes from the map by the same
                                // id.
                                return@map when (item) {
                                    "id_mfriends_top_boy" -> Cell(
                                            ItemType.boySeeTopQuickMatch, item)
                                    "id_mfriends_top_girl" -> Cell(
                                            ItemType.girlSeeTopQuickMatch, item)
                                    "id_refresh_random_empty_top" -> Cell(
                                            ItemType.refreshRandomEmptyTop, item)

                                    else -> Cell(
                                            type, item,
                                            data = vvCallState.data[item]
                                    )
                                }
                            }
                }
            }.also { vvCallDataSource = it }
        }
    }


    val loading = MutableLiveData<LoadStatus>()


    var vvCallDataSource: XPageKeyedDataSource? = null

    /**
     * Reducers replace the whole state with a copy rather than mutating it, and loadRange reads
     * whichever state is current.
     */
    var vvCallState = HomeNewBoyUserState()

    /**
     * Volatile because the boundary callback sets it and the reducers clear it on the work thread.
     */
    @Volatile
    private var loadingMore = false

    /**
     * The page size of 20 matches the 20 items asked for in each request.
     */
    val callMemberList = vvCallDataSoureFactory().toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {

                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Fires only when the footer is the last loaded cell and no later page is
                    // already being requested.
                    if ("id_more_loading" == itemAtEnd.id && !loadingMore) {
                        loadingMore = true
                        reqVvCallMemberList(false)
                    }
                }
            }
    )


    fun reqVvCallMemberList(initial: Boolean) = runOnWorkThread { internalRequestCallMemberList(initial) }

    private fun internalRequestCallMemberList(initial: Boolean) {

        // Only initial loads report LOADING, so paging in more items does not show the loading
        // state.
        if (initial) runOnUIThread { loading.value = LoadStatus.LOADING }

        runOnTestEnv {
            if (initial) showToast("请求新人")
        }

        // Initial loads always ask for page 1; otherwise the next page is asked for, e.g. state
        // page 3 requests 4.
        val offset = if (initial) 1 else vvCallState.page + 1

        getApi2().homeNewMemberList(offset, 20, object : ApiRespListener<List<HomeFriendsBean>>() {
            override fun onSuccess(t: List<HomeFriendsBean>) {
                // Both outcomes move back to a work thread, so state reduction stays off the UI
                // thread.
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
        // A failed initial load shows a single error cell, while a failed later page turns the
        // loading footer into the no-more footer.
        vvCallState = if (initial) {
            vvCallState.copy(
                    list = listOf("id_error")
            )
        } else {
            vvCallState.copy(
                    list = vvCallState.list.remove("id_more_loading").add("id_no_more")
            )
        }

        log("HomeMakeFriendsViewModel reducingError notifyStateInvalidate $vvCallState ")
        // Only non-initial requests set loadingMore, so only they clear it.
        if (!initial) loadingMore = false
        vvCallDataSource?.invalidate()
        runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    internal fun reducingResult(initial: Boolean, data: List<HomeFriendsBean>) {

        if (initial) {

            // An empty first page leaves only the empty cell and clears the bean map.
            if (data.isEmpty()) {
                vvCallState = vvCallState.copy(
                        page = 1,
                        list = listOf<String>().add("id_empty"),
                        data = emptyMap()
                )
            } else {

                // Fewer than 20 items marks the last page; exactly 20 still shows the loading
                // footer, and the next request decides.
                val isEnd = data.size < 20

                val newIds = data.map { it.memberId.toString() }.toMutableList()


                // The list becomes the refresh-top id, the new ids and a footer, passed through
                // insertOrReplace at index 0 with ID_MFRIENFS_TOP, and the received beans are
                // merged into the map by memberId string.
                vvCallState = vvCallState.copy(
                        page = 1,
                        list = vvCallState.list.let {
                            arrayListOf<String>().apply {
                                add("id_refresh_random_empty_top")

                                // Here initial is true, so the earlier ids are dropped and newIds
                                // is filtered against an empty list.
                                if (!initial) {
                                    it
                                } else {
                                    listOf()
                                }.also {
                                    beforeList ->
                                    // skip ids that are already in the list
                                    newIds.removeAll(beforeList)
                                }.let {
                                    // it.addAll(newIds) builds the combined list, and this
                                    // ArrayList then appends all of it.
                                    addAll(it.addAll(newIds))
                                }
                                if (isEnd) add("id_no_more") else add("id_more_loading")
                            }
                        }
                                .insertOrReplace(
                                        0,
                                        HomeMakeFriendsState.ID_MFRIENFS_TOP
                                ),
                        data = vvCallState.data.insertOrReplace(
                                data.map { it.memberId.toString() to it }
                        )
                )
            }

        } else {

            // An empty later page swaps the footer to no-more and sets page to 1.
            vvCallState = if (data.isEmpty()) {
                vvCallState.copy(
                        page = 1,
                        list = vvCallState.list.remove("id_more_loading").add("id_no_more")
                )
            } else {
                val isEnd = data.size < 20
                val newIds = data.map { it.memberId.toString() }.toMutableList()
                vvCallState.copy(
                        page = vvCallState.page + 1,
                        list = vvCallState.list.let {
                            arrayListOf<String>().apply {

                                // Here initial is false, so the existing ids are kept and new ids
                                // already shown are skipped, e.g. list [.., 5, 7, footer] and
                                // reply [7, 9] leaves newIds [9].
                                if (!initial) {
                                    it
                                } else {
                                    listOf()
                                }.also {
                                    beforeList ->
                                    // skip ids that are already in the list
                                    newIds.removeAll(beforeList)
                                }.let {
                                    addAll(it.addAll(newIds))
                                }
                                // Removes the old footer carried over from the previous list, so
                                // only the footer added next stays at the end.
                                remove("id_more_loading")
                                if (isEnd) add("id_no_more") else add("id_more_loading")
                            }
                        },
                        data = vvCallState.data.insertOrReplace(data.map { it.memberId.toString() to it })
                )
            }
        }

        log("HomeMakeFriendsViewModel reducingResult notifyStateInvalidate $vvCallState ")
        if (!initial) loadingMore = false
        // The new state becomes visible only after this invalidate makes the paging library create
        // a new source.
        vvCallDataSource?.invalidate()
        runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }

    /**
     * Sets daShanStatus to 1 on the bean whose memberId matches; the lambda gives null for every
     * other bean.
     */
    fun updateDaShanStatusTrue(memberId: Int) = runOnWorkThread {
        vvCallState = vvCallState.copy(
                data = vvCallState.data.replaceIf {
                    if (it.memberId == memberId) {
                        it.copy(daShanStatus = 1)
                    } else {
                        null
                    }
                }
        )
        // Invalidating rebuilds the cells, so the changed status shows without a new request.
        vvCallDataSource?.invalidate()
    }

    fun chatUp(fragment: Fragment?, memberId: Int) {
        // Without a fragment context no dialog is shown and no request is sent.
        val context = fragment?.context ?: return

        // The loading dialog stays open until one of the two callbacks dismisses it.
        val dialog = LoadingDialog.Builder(context).create()
        dialog.show()
        getApi2(fragment).chatUp(memberId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                dialog.dismiss()
                DataRangerHelper.analytics("chatup")
                showToast("搭讪成功")
                // Updates the local state on success instead of reloading the list from the
                // server.
                updateDaShanStatusTrue(memberId = memberId)
            }

            override fun onFailure(e: Throwable) {
                dialog.dismiss()
                super.onFailure(e)
            }
        })
    }
}
