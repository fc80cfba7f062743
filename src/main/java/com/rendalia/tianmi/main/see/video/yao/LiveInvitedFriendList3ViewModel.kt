/*
 * Holds the paged friend list for live invitations as one immutable LiveInviteFriendState,
 * replaced on each change. A request fetches a page of friends and reduces the response into the
 * state's id list and id-to-bean map. It then invalidates the current paging DataSource so that a
 * fresh one reads the new state. The loading status is mirrored into the loading LiveData. A
 * marker id at the end of the list decides whether the boundary callback asks for the next page.
 */
package com.rendalia.tianmi.main.see.video.yao

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.FanMemberListBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.self
import kotlin.math.max
import kotlin.math.min

class LiveInvitedFriendList3ViewModel : ViewModel() {
    val loading = MutableLiveData<LoadStatus>()

    var inviteFriendState = LiveInviteFriendState()

    // 好友列表
    val inviteFriend = inviteFriendDataSource().toLiveData(
        pageSize     = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the id_more_loading marker triggers a next page, so a list ending in
                // id_no_more, id_empty or id_error stops paging.
                if ("id_more_loading" == itemAtEnd.id) {
                    reqInviteFriend(false)
                }
            }
        }
    )

    // 拉取邀请好友列表
    fun reqInviteFriend(initial: Boolean) = runOnStoreThread {
        internalRequestPKHistory(initial)
    }

    private fun internalRequestPKHistory(initial: Boolean) {
        // While the stored status counts as refreshing, further calls are dropped.
        if (inviteFriendState.loading.isRefreshing()) {
            return
        }

        // Only initial requests set LOADING; paging requests leave the status untouched.
        reducing(initial)

        // Initial requests ask for page 1; later ones ask for page + 1, so after page 2 comes 3.
        // The page size of 20 matches the noMore check below.
        getApi().memberFriendsList(
            ApiArgs.get().buildFriendsParams(
                self().roomNo,
                if (initial) 1 else inviteFriendState.page + 1,
                20
            )
        ).map(ApiResultMapTransformer()).subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<FanMemberListBean>() {
                override fun onNext(t: FanMemberListBean) {
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            inviteFriendState = inviteFriendState.copy(loading = LoadStatus.LOADING)
                .apply { this@LiveInvitedFriendList3ViewModel.loading.postValue(this.loading) }
        }
    }

    private fun reducingError(initial: Boolean) {
        if (initial) {
            inviteFriendState = inviteFriendState.copy(
                list = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            // A failed next page keeps the loaded rows and swaps the trailing loader for
            // id_no_more, so the boundary callback stops asking.
            inviteFriendState = inviteFriendState.copy(
                list = inviteFriendState.list.remove("id_more_loading").add("id_no_more"),
                loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    private fun reducingResult(initial: Boolean, wrapper: FanMemberListBean) {
        // A null content is treated the same as an empty page.
        val list = wrapper.content ?: emptyList()

        inviteFriendState = if (initial) {
            if (list.isEmpty()) {
                inviteFriendState.copy(list = listOf("id_empty"), page = 1, loading = LoadStatus.SUCCESS)
            } else {
                // A short first page ends paging. For example, 7 items give 7 ids plus id_no_more,
                // while 20 items give 20 ids plus id_more_loading.
                val noMore = list.size < 20
                // Each bean is merged into data keyed by its memberId string, so loadRange can
                // attach it as the cell's extra.
                inviteFriendState.copy(
                    list = if (noMore) {
                        list.map { it.memberId.toString() }.add("id_no_more")
                    } else {
                        list.map { it.memberId.toString() }.add("id_more_loading")
                    },
                    page = 1,
                    data = inviteFriendState.data.mutablePutAll(list.map { it.memberId.toString() to it }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            if (list.isEmpty()) {
                // 没有更多了
                inviteFriendState.copy(list = inviteFriendState.list.remove("id_more_loading").add("id_no_more"))
            } else {
                // Later pages are appended after removing the old loader and always end with a
                // fresh id_more_loading, whatever their size; only an empty page ends paging.
                inviteFriendState.copy(
                    list = inviteFriendState.list.remove("id_more_loading")
                        .addAll(list.map { it.memberId.toString() })
                        .add("id_more_loading"),
                    page = inviteFriendState.page + 1,
                    data = inviteFriendState.data.mutablePutAll(list.map { it.memberId.toString() to it })
                )
            }
        }

        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidation makes the Paging factory build a new XPageKeyedDataSource that reads the
        // replaced state.
        inviteFriendDataSource?.invalidate()
        // Posted only when the status differs from the current value, so an unchanged status does
        // not re-notify observers.
        if (loading.value != inviteFriendState.loading) {
            loading.postValue(inviteFriendState.loading)
        }
    }

    /**
     * Set by each create(), so invalidate() always targets the most recently built source; it is
     * null until the first one is built.
     */
    var inviteFriendDataSource: XPageKeyedDataSource? = null
    private fun inviteFriendDataSource() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return object : XPageKeyedDataSource() {
                override fun totalCount(): Int = inviteFriendState.list.size
                /**
                 * Bounds are clamped to the list. For example, start 40 and count 20 on a 45-entry
                 * list yield entries 40 to 44.
                 */
                override fun loadRange(start: Int, count: Int) = inviteFriendState.list
                    .safelySubList(max(0, start), min(inviteFriendState.list.size, start + count)).map {
                        // Ids that superProcessCell turns into a cell use that cell. Any other id
                        // becomes a liveInvite cell carrying its bean from data, or a null extra
                        // if none is stored.
                        superProcessCell(it) ?: Cell(ItemType.liveInvite, it, extra = inviteFriendState.data[it])
                    }
            }.apply { inviteFriendDataSource = this }
        }
    }
}
