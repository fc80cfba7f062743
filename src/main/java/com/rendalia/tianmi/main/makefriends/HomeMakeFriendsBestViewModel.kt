/*
 * Drives a paged list of recommended friends. The list is built from two parts of the state held
 * in vvCallState: an ordered list of string ids, and a map from id to bean. Requests run on a work
 * thread and pass their results to reducers. Each reducer swaps in a new copy of the state and
 * then invalidates the current data source, so paging builds a new one that reads the new state.
 * When the "id_more_loading" cell reaches the end of the list, the boundary callback fetches the
 * next page, and loadingMore keeps those fetches from overlapping.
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
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

class HomeMakeFriendsBestViewModel : ViewModel() {

    /**
     * Set to LOADING only by an initial request. Every reducer, for initial and later pages alike,
     * then sets it to SUCCESS or FAILURE on the UI thread.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * The factory stores each data source it creates here. After a reducer invalidates it, paging
     * asks the factory again, and the new source reads the replaced vvCallState.
     */
    var vvCallDataSource: XPageKeyedDataSource? = null
    /**
     * Always replaced through copy, never mutated in place. Reducers and status updates write it
     * from the work thread.
     */
    var vvCallState = HomeBestFriendsState()

    /**
     * The boundary callback sets this to true. Only reducers for non-initial pages clear it, so a
     * second end-of-list callback is ignored while a page request is still running.
     */
    private val loadingMore = AtomicBoolean(false)

    /**
     * The page size of 20 matches the size requested from the API and the hasMore threshold used
     * in the reducers.
     */
    val callMemberList: LiveData<PagedList<Cell>> = vvCallDataSoureFactory().toLiveData(
        20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {

            // Reaching the loading cell at the end requests the next page
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // compareAndSet lets only the first of several end-load callbacks start a request.
                // The rest see true and do nothing.
                if ("id_more_loading" == itemAtEnd.id && loadingMore.compareAndSet(false, true)) {
                    reqVvCallMemberList(false)
                }
            }
        })


    private fun vvCallDataSoureFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {

                    /**
                     * The count includes the top entry and the end cell, such as "id_more_loading"
                     * or "id_no_more", along with the member ids.
                     */
                    override fun totalCount(): Int {
                        return vvCallState.list.size
                    }

                    override fun loadRange(startPosition: Int, loadCount: Int): MutableList<Cell?> {
                        return vvCallState.run {
                            // The bounds are clamped to the list. For example, with 25 ids,
                            // startPosition 20 and loadCount 20 give the range 20 to 25, which
                            // yields 5 cells.
                            list.safelySubList(
                                max(0, startPosition),
                                min(
                                    list.size,
                                    startPosition + loadCount
                                )
                            )
                        }.map { id ->
                            superProcessCell(id) ?: when (id) {
                                "id_mfriends_top_boy" -> {
                                    // superProcessCell gets the first chance at each id. Only ids
                                    // it returns null for reach these cases.
                                    Cell(
                                        ItemType.boySeeTopQuickMatch,
                                        id
                                    )
                                }
                                "id_mfriends_top_girl" -> {
                                    Cell(ItemType.girlSeeTopQuickMatch, id)
                                }

                                else -> {
                                    // The bean is looked up by id, so an id that is missing from
                                    // the data map produces a cell with null data.
                                    Cell(ItemType.girlSeeBoyBest, id, data = vvCallState.data[id])
                                }
                            }
                        }.toMutableList()
                    }

                }.also { vvCallDataSource = it }
            }
        }
    }

    fun reqVvCallMemberList(initial: Boolean) = runOnWorkThread { internalRequestCallMemberList(initial) }

    private fun internalRequestCallMemberList(initial: Boolean) {

        if (initial) {
            runOnUIThread {
                loading.value = LoadStatus.LOADING
            }
        }

        runOnTestEnv { if (initial) showToast("请求优选") }

        // A later page asks for the page after the stored one. For example, stored page 3 requests
        // page 4.
        val page = if (initial) 1 else vvCallState.page + 1

        getApi2()
            .homeBestFriendsList(page, 20, object : ApiRespListener<List<HomeFriendsBean>>() {

                override fun onSuccess(data: List<HomeFriendsBean>) {
                    runOnWorkThread {
                        // The callback moves reducing onto the work thread, the same thread that
                        // other writes to vvCallState use.
                        reducingResult(initial, data)
                    }
                }

                override fun onFailure(e: Throwable) {
                    runOnWorkThread {
                        super.onFailure(e)
                        reducingError(initial)
                    }
                }

            })
    }


    private fun reducingError(initial: Boolean) {

        if (initial) {
            // After an initial failure, the list holds only "id_error", while page and data keep
            // their old values.
            vvCallState =
                vvCallState.copy(list = listOf("id_error"))
        } else {

            // A failed later page swaps the loading cell for "id_no_more" to end paging.
            vvCallState =
                vvCallState.copy(list = vvCallState.list.remove("id_more_loading") add "id_no_more")
        }

        log("HomeMakeFriendsViewModel reducingError notifyStateInvalidate $vvCallState ")
        // The flag is cleared before invalidation, so the rebuilt list can trigger another
        // end-of-list request.
        if (!initial) loadingMore.set(false)
        vvCallDataSource?.invalidate()

        runOnUIThread {
            loading.value = LoadStatus.FAILURE
        }
    }

    private fun reducingResult(initial: Boolean, data: List<HomeFriendsBean>) {

        if (initial) {
            if (data.isEmpty()) {
                // An empty first page leaves only "id_empty" and clears the bean map.
                vvCallState =
                    vvCallState.copy(
                        page = 1,
                        list = listOf<String>() add "id_empty",
                        data = mapOf()
                    )
            } else {
                // A full page means there may be more. For example, 20 beans add
                // "id_more_loading", while 19 beans add "id_no_more".
                val hasMore = data.size >= 20
                val addList = data.map { it.memberId.toString() }.toMutableList()
                val oldList = if (initial) listOf() else vvCallState.list
                val idList = mutableListOf<String>()

                // Drop ids that are already in the list
                val iterator = addList.iterator()
                while (iterator.hasNext()) {
                    if (oldList.contains(iterator.next())) {
                        iterator.remove()
                    }
                }
                idList.addAll(oldList.addAll(addList))

                if (hasMore) idList.add("id_more_loading") else idList.add("id_no_more")

                // The top entry is put at index 0, and the new beans are merged into the map keyed
                // by memberId text.
                vvCallState =
                    vvCallState.copy(
                        page = 1,
                        list = idList.insertOrReplace(0, HomeBestFriendsState.ID_MFRIENFS_TOP),
                        data = vvCallState.data insertOrReplace data.map { it.memberId.toString() to it })
            }
        } else {
            if (data.isEmpty()) {
                // An empty later page replaces the loading cell with "id_no_more", which stops
                // further end-of-list requests.
                vvCallState =
                    vvCallState.copy(
                        page = 1,
                        list = vvCallState.list
                            .remove("id_more_loading") add "id_no_more"
                    )
            } else {
                val hasMore = data.size >= 20
                val idList = mutableListOf<String>()
                val addList = data.map { it.memberId.toString() }.toMutableList()
                val oldList = if (initial) listOf() else vvCallState.list

                // Drop ids that are already in the list
                val iterator = addList.iterator()
                // Ids that are already listed are dropped. For example, if "7" is present and the
                // page returns 7 and 8, only 8 is added.
                while (iterator.hasNext()) {
                    if (oldList.contains(iterator.next())) {
                        iterator.remove()
                    }
                }
                idList.addAll(oldList.addAll(addList))
                // The old loading cell would sit before the new ids, so it is removed and an end
                // cell is added again at the tail. For example, [top, 1, 2, more] plus [3] gives
                // [top, 1, 2, 3, no_more].
                idList.remove("id_more_loading")

                if (hasMore) idList.add("id_more_loading") else idList.add("id_no_more")

                vvCallState =
                    vvCallState.copy(
                        page = vvCallState.page + 1,
                        list = idList,
                        data = vvCallState.data insertOrReplace data.map { it.memberId.toString() to it })
            }
        }

        log("HomeMakeFriendsViewModel reducingResult notifyStateInvalidate $vvCallState ")
        if (!initial) loadingMore.set(false)
        vvCallDataSource?.invalidate()

        runOnUIThread {
            loading.value = LoadStatus.SUCCESS
        }
    }

    /**
     * On the work thread, swaps in a copy with chatUp set to 1 for the bean whose memberId
     * matches. The lambda gives null for every other bean. The data source is then invalidated so
     * the cells are rebuilt.
     */
    fun updateDaShanStatusTrue(memberId: Int) {
        runOnWorkThread {
            vvCallState = vvCallState.copy(data = vvCallState.data.replaceIf {
                var newBean: HomeFriendsBean? = null
                if (it.memberId == memberId) {
                    newBean = it.copy(chatUp = 1)
                }
                newBean
            })
            vvCallDataSource?.invalidate()
        }
    }

    /**
     * Returns at once if there is no fragment or context. A loading dialog covers the request, and
     * both callbacks dismiss it. Success also records the "chatup" event, shows a toast and marks
     * the member through updateDaShanStatusTrue.
     */
    fun chatUp(fragment: Fragment?, memberId: Int) {
        if (fragment == null) return
        val context = fragment.context ?: return

        val dialog = LoadingDialog.Builder(context).create()
        dialog.show()

        fragment.getApi2().chatUp(memberId, object : ApiRespListener<Any?>() {
            override fun onSuccess(data: Any?) {
                dialog.dismiss()
                DataRangerHelper.analytics("chatup")
                showToast("搭讪成功")
                updateDaShanStatusTrue(memberId)
            }

            override fun onFailure(e: Throwable) {
                dialog.dismiss()
                super.onFailure(e)
            }
        })
    }

}
