/*
 * Keeps the "talked friends" list as a paged list of cells, rebuilt from one immutable state
 * object. Requests run on a worker thread and their results are folded into a new copy of
 * vvCallState. The current data source is then invalidated, so paging re-reads ids and beans from
 * that state. String sentinels in the id list mark the top item, empty, error, loading-more and
 * no-more rows. A boundary callback starts the next page when the loading-more row reaches the end
 * of the list.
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
import kotlin.math.max
import kotlin.math.min

class MakeFriendsTalkedViewModel(private val gender: Int) : ViewModel() {

    /**
     * Set to LOADING only for an initial request. Set to SUCCESS or FAILURE after every reduced
     * response, including load-more pages.
     */
    val loading: MutableLiveData<LoadStatus> = MutableLiveData()

    /**
     * Reassigned as a whole through copy by the reducers and updateDaShanStatusTrue. The data
     * source reads its list and data map on each load.
     */
    var vvCallState: HomeTalkedFriendsState = HomeTalkedFriendsState()
    var vvCallDataSource: XPageKeyedDataSource? = null
    /**
     * Guards the boundary callback so one pending load-more runs at a time. Only a non-initial
     * reduction clears it again.
     */
    @Volatile
    private var loadingMore = false

    /**
     * The page size of 20 matches the request size and the `< 20` no-more test in reducingResult.
     */
    val callMemberList: LiveData<PagedList<Cell>> = vvCallDataSoureFactory().toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            // Only the loading-more sentinel as the last loaded cell triggers paging. A no-more,
            // empty or error row at the end stops further requests.
            if ("id_more_loading" == itemAtEnd.id && !loadingMore) {
                loadingMore = true
                reqVvCallMemberList(false)
            }
        }
    }
    )

    private fun vvCallDataSoureFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // totalCount and loadRange both read vvCallState at call time, so each new
                // instance reflects the state current at its creation.
                val dataSource = object : XPageKeyedDataSource() {
                    override fun totalCount(): Int {
                        return vvCallState.list.size
                    }

                    override fun loadRange(startIndex: Int, requestedLoadSize: Int): List<Cell> {
                        val itemList = vvCallState.list
                        // A gender of 2 selects the girl-sees-boy cell type, and any other value
                        // selects boy-sees-girl.
                        val type = if (gender == 2)
                            ItemType.girlSeeBoyTalked else ItemType.boySeeGirlTalked
                        // Indices are clamped to the list. For a 45-id list, startIndex 40 and
                        // size 20 give the range 40 to 45.
                        return safelySubList(itemList, max(0, startIndex),
                                min(itemList.size, startIndex + requestedLoadSize))
                                .map {

                                    (superProcessCell(it) ?: when {
                                        it == "id_mfriends_top_boy" -> {
                                            Cell(ItemType.boySeeTopQuickMatch, id = it)
                                        }
                                        it == "id_mfriends_top_girl" -> {
                                            Cell(ItemType.girlSeeTopQuickMatch, id = it)
                                        }
                                        else -> Cell(type, id = it, data = vvCallState.data[it])
                                    })
                                }
                    }
                }
                // Each invalidate makes paging call create again, so this field always points at
                // the newest source for the next invalidate.
                vvCallDataSource = dataSource
                return dataSource
            }
        }
    }


    fun reqVvCallMemberList(initial: Boolean) {
        runOnWorkThread {
            internalRequestCallMemberList(initial)
        }
    }

    private fun internalRequestCallMemberList(isInit: Boolean) {

        if (isInit) {
            runOnUIThread { loading.value = LoadStatus.LOADING }
        }

        runOnTestEnv {
            if (isInit) {
                showToast("请求聊过")
            }
        }

        // An initial request always asks for page 1. Otherwise the next page is requested, for
        // example page 3 after page 2.
        val page = if (isInit) 1 else (vvCallState.page + 1)
        getApi2().homeTalkedFriendsList(page, 20, object : ApiRespListener<List<HomeFriendsBean>>() {
            override fun onSuccess(data: List<HomeFriendsBean>) {
                runOnWorkThread {
                    reducingResult(isInit, data)
                }
            }

            override fun onFailure(apiError: Throwable) {
                runOnWorkThread {
                    super.onFailure(apiError)
                    reducingError(isInit)
                }
            }
        })
    }

    /**
     * 更新整体数据状态
     */
    private fun reducingError(isInit: Boolean) {
        // An initial failure shows only the error row. A load-more failure swaps the loading-more
        // sentinel for no-more, which halts further paging.
        vvCallState = if (isInit) {
            vvCallState.copy(
                    list = listOf("id_error")
            )
        } else {

            vvCallState.copy(
                    list = vvCallState.list.remove("id_more_loading").add("id_no_more")
            )
        }
        log("HomeMakeFriendsViewModel reducingError notifyStateInvalidate $vvCallState ")
        if (!isInit) loadingMore = false
        vvCallDataSource?.invalidate()
        runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    private fun reducingResult(isInit: Boolean, data: List<HomeFriendsBean>) {

        vvCallState = if (isInit) {
            if (data.isEmpty()) {
                vvCallState.copy(
                        page = 1,
                        list = listOf<String>().add("id_empty"),
                        data = mapOf()
                )
            } else {

                // A page shorter than the request size means the server has nothing after it, so
                // the no-more row is appended instead of loading-more.
                val noMore = data.size < 20

                val items = mutableListOf<String>()
                val ids = data.map { it.memberId.toString() }.toMutableList()

                val list = if (isInit) listOf() else vvCallState.list
                ids.removeAll(list)

                items.addAll(list.addAll(ids))
                if (noMore) {
                    items.add("id_no_more")
                } else {
                    items.add("id_more_loading")
                }
                // The first page resets page to 1 and puts the top id at index 0. New beans are
                // merged into the existing data map, keyed by member id.
                vvCallState.copy(
                        page = 1,
                        list = items.insertOrReplace(0, HomeTalkedFriendsState.ID_MFRIENFS_TOP),
                        data = vvCallState.data.insertOrReplace(data.map { it.memberId.toString() to it })
                )
            }
        } else {
            // An empty follow-up page ends paging by replacing the loading-more sentinel with
            // no-more.
            if (data.isEmpty()) {
                vvCallState.copy(
                        page = 1,
                        list = vvCallState.list.remove("id_more_loading").add("id_no_more")
                )
            } else {

                val noMore = data.size < 20

                val items = mutableListOf<String>()
                val ids = data.map { it.memberId.toString() }.toMutableList()

                val list = if (isInit) listOf() else vvCallState.list
                ids.removeAll(list)//去除重复的
                // Ids already shown are dropped. The new ids are appended after the old sentinel,
                // which is then removed. For [top, a, b, id_more_loading] and data [b, c], the
                // result is [top, a, b, c] plus the new sentinel.
                items.addAll(list.addAll(ids))
                items.remove("id_more_loading")
                if (noMore) {
                    items.add("id_no_more")
                } else {
                    items.add("id_more_loading")
                }
                vvCallState.copy(
                        page = vvCallState.page + 1,
                        list = items,
                        data = vvCallState.data.insertOrReplace(data.map { it.memberId.toString() to it })
                )
            }
        }
        log("HomeMakeFriendsViewModel reducingResult notifyStateInvalidate $vvCallState ")
        // Initial loads never set loadingMore, so only load-more results reset it.
        if (!isInit) loadingMore = false
        // Invalidating makes paging build a new source that reads the freshly assigned state.
        vvCallDataSource?.invalidate()
        runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }

    /**
     * Marks the chat-up status of a member in the data map. The lambda returns a copy with
     * daShanStatus 1 for the matching member and null for every other bean. Invalidation then
     * rebuilds the cells with that data.
     */
    fun updateDaShanStatusTrue(memberId: Int) {
        runOnWorkThread {
            vvCallState = vvCallState.copy(
                    data = vvCallState.data.replaceIf {
                        if (it.memberId == memberId) {
                            it.copy(daShanStatus = 1)
                        } else {
                            null
                        }
                    }
            )
            vvCallDataSource?.invalidate()
        }

    }

    fun chatUp(fragment: Fragment?, memberId: Int) {
        // A missing fragment or context ends the call silently, with no dialog and no request.
        if (fragment == null) {
            return
        }

        val context = fragment.context ?: return

        val dialog: LoadingDialog = LoadingDialog.Builder(context).create()
        // The dialog is dismissed in both the success and the failure callback.
        dialog.show()

        getApi2(fragment).chatUp(memberId, object : ApiRespListener<Any?>() {
            override fun onSuccess(data: Any?) {
                dialog.dismiss()
                DataRangerHelper.analytics("chatup")
                showToast("搭讪成功")
                // On success, an analytics event and a toast come before the local status update.
                updateDaShanStatusTrue(memberId)
            }

            override fun onFailure(apiError: Throwable) {
                dialog.dismiss()
                super.onFailure(apiError)
            }
        })
    }

}
