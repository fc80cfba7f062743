/*
 * Holds a per-member state of string ids and load statuses, and exposes each member's list as
 * paged LiveData. State is changed by reassigning whole maps through insertOrReplace.
 * notifyStateInvalidate then invalidates that member's registered data source, so paging re-reads
 * the new state. Requests are handed to runOnStoreThread, and reaching a trailing
 * "id_more_loading" cell asks for more.
 */
package com.rendalia.tianmi.main.personal.profile.dynamic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.circle.UserDynamicItem
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread

class UserDynamicNewViewModel : ViewModel() {

    /**
     * Keyed by member id and reassigned on each change; UserDynamicNewListDataSource reads it for
     * its count and its slices.
     */
    var userDynamicNewListsState: Map<Int, UserDynamicNewListsState> = emptyMap()
    /**
     * Holds the latest source the factory created for each member; notifyStateInvalidate reaches
     * only this one.
     */
    var userDynamicNewListsDataSource = emptyMap<Int, XPageKeyedDataSource>()
    /**
     * Per-member load status for observers. It is updated with postValue, so value can lag until
     * the post is delivered on the main thread.
     */
    val loading = MutableLiveData<Map<Int, LoadStatus>>()

    /**
     * Each call builds a new LiveData over a fresh factory with 20 cells per page; the factory
     * registers every source it creates.
     */
    fun list(memberId: Int): LiveData<PagedList<Cell>> {
        return userDynamicNewListsDataState(memberId).toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Only the loading sentinel as the last cell triggers a request; ending on any
                    // other cell does nothing.
                    if ("id_more_loading" == itemAtEnd.id) {
                        reqUserDynamicList(false, memberId)
                    }
                }
            }
        )
    }

    /**
     * Only an initial call marks the member LOADING; the work runs through runOnStoreThread, not
     * on the caller's thread.
     */
    fun reqUserDynamicList(initial: Boolean, memberId: Int) {
        runOnStoreThread {
            internalRequestUserDynamicList(initial, memberId)
        }
    }

    private fun internalRequestUserDynamicList(init: Boolean, memberId: Int) {
        val currentLoadStatus = userDynamicNewListsState[memberId]?.loading
        // Returns early while the member's current status counts as refreshing, so repeated
        // boundary triggers do not stack; the status is null for a member never loaded.
        if (currentLoadStatus.isRefreshing()) {
            return
        }
        reducing(init, memberId)
        if (!init) {
            userDynamicNewListsState[memberId]?.page
        }
    }

    private fun reducingError(init: Boolean, memberId: Int) {
        val old: UserDynamicNewListsState = userDynamicNewListsState[memberId] ?: UserDynamicNewListsState()
        userDynamicNewListsState = if (init) {
            userDynamicNewListsState.insertOrReplace(memberId, old.copy(loading = LoadStatus.FAILURE, list = listOf("id_error")))
        } else {
            userDynamicNewListsState.insertOrReplace(memberId, old.copy(loading = LoadStatus.FAILURE, list = old.list.remove("id_more_loading").add("id_no_more")))
        }
        notifyStateInvalidate(memberId)
    }

    /**
     * For an initial load, copies the old state, or a default one, with LOADING and posts the same
     * status; a non-initial call changes nothing here.
     */
    private fun reducing(init: Boolean, memberId: Int) {
        if (init) {
            val old: UserDynamicNewListsState = userDynamicNewListsState[memberId] ?: UserDynamicNewListsState()
            userDynamicNewListsState = userDynamicNewListsState.insertOrReplace(memberId, old.copy(loading = LoadStatus.LOADING))
            // A null value before the first post becomes an empty map, so only this member's entry
            // is added or replaced.
            val loading = loading.value
            this.loading.postValue((loading ?: emptyMap()).insertOrReplace(memberId, LoadStatus.LOADING))
        }
    }

    /**
     * 更新 item
     */
    private fun reducingResult(init: Boolean, memberId: Int, data: List<UserDynamicItem>) {
        val old: UserDynamicNewListsState = userDynamicNewListsState[memberId] ?: UserDynamicNewListsState()
        val noMore: Boolean = data.size < 20
        if (init) {
            if (data.isEmpty()) {
                userDynamicNewListsState = userDynamicNewListsState.insertOrReplace(memberId, old.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS))
            } else {
                val newList = data.map { it.dynamicId.toString() }
                val list = if (noMore) newList.add("id_no_more") else newList.add("id_more_loading")
                userDynamicNewListsState = userDynamicNewListsState.insertOrReplace(memberId, old.copy(page = 1, list = list, data = old.data.mutablePutAll(data.map { it.dynamicId.toString() to it }), loading = LoadStatus.SUCCESS))
            }
        } else {
            if (data.isEmpty()) {
                userDynamicNewListsState = userDynamicNewListsState.insertOrReplace(memberId, old.copy(page = 1, list = old.list.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.SUCCESS))
            } else {
                val nextPage = old.page + 1
                val before = old.list.remove("id_more_loading")
                val newList = before.addAll(data.map { it.dynamicId.toString() })
                val list = if (noMore) newList.add("id_no_more") else newList.add("id_more_loading")
                userDynamicNewListsState = userDynamicNewListsState.insertOrReplace(memberId, old.copy(page = nextPage, list = list, data = old.data.mutablePutAll(data.map { it.dynamicId.toString() to it })))
            }
        }
        notifyStateInvalidate(memberId)
    }

    /**
     * create() runs again after every invalidation, so the stored entry follows the newest source
     * paging uses.
     */
    private fun userDynamicNewListsDataState(memberId: Int) = object : DataSource.Factory<Int, Cell>() {
        override fun create(): UserDynamicNewListDataSource {
            val o = UserDynamicNewListDataSource(this@UserDynamicNewViewModel, memberId)
            userDynamicNewListsDataSource = userDynamicNewListsDataSource.insertOrReplace(memberId, o)
            return o
        }
    }

    private fun notifyStateInvalidate(memberId: Int) {
        // Invalidating makes paging call create() again, which reads the replaced state through a
        // new UserDynamicNewListDataSource.
        userDynamicNewListsDataSource[memberId]?.invalidate()
        // Posts only on a mismatch: LOADING in loading against SUCCESS in the state posts SUCCESS,
        // while equal values post nothing.
        if (loading.value?.get(memberId) != userDynamicNewListsState[memberId]?.loading) {
            userDynamicNewListsState[memberId]?.let {
                val oldLoadStatus = loading.value
                loading.postValue((oldLoadStatus ?: emptyMap()).insertOrReplace(memberId, it.loading))
            }
        }
    }
}
