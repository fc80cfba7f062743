/*
 * Drives the paged list for one dynamic's detail screen: a detail item, then comment items and
 * status markers. All state sits in a DynamicDetailState value. Public requests run on the store
 * thread, and network replies are observed on the store thread. Each reply is reduced into a new
 * copy of that state, and then the current data source is invalidated so the paged list reloads
 * from it. The data source reads item keys from state.list and turns each key into a wrapper,
 * using detail or the data map.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.main.home.feeds.redux.DynaStorePageKeyedDataSource
import com.rendalia.tianmi.main.home.feeds.redux.DynammicUWrapper
import com.rendalia.tianmi.main.home.feeds.redux.ItemType
import com.rendalia.tianmi.main.home.feeds.redux.transformDefaultUWrapper
import com.rendalia.tianmi.main.home.feeds.tools.DynaRTData
import com.rendalia.tianmi.main.home.feeds.tools.EventSuperManagerDel
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.api

class DynaDetailFunctionVM(val dynamicId: Int) : ViewModel() {

    /**
     * Cursor for the comment API: the id of the last comment on the most recent page. It is reset
     * to 0 whenever page 1 is requested.
     */
    var commentId: Int = 0

    /**
     * Holds the source the factory created last, so that notifyStateInvalidate can invalidate it
     * and force a reload.
     */
    private var dynamicDetailSource: DynaStorePageKeyedDataSource? = null
    public val loading = MutableLiveData<LoadStatus>()
    var dynamicDetailState = DynamicDetailState()
    /**
     * The page size is 20. The boundary callback requests the next comment page only when the last
     * loaded item is the more-loading marker, so end markers such as id_no_more_comment stop
     * paging.
     */
    public val dynamicDetail: LiveData<PagedList<DynammicUWrapper>> = dynamicDetailDataSource().toLiveData<Int, DynammicUWrapper>(20, boundaryCallback = object : PagedList.BoundaryCallback<DynammicUWrapper>() {

        override fun onItemAtEndLoaded(itemAtEnd: DynammicUWrapper) {
            if ("id_more_loading" == itemAtEnd.id) {
                reqDynamicCommentList(false)
            }
        }
    })

    public fun reqDynamicDetail() {
        runOnStoreThread {
            internalRequestDynamicDetail()
        }
    }

    private fun internalRequestDynamicDetail() {
        // Skips when the current status counts as refreshing, so detail requests are not stacked.
        if (dynamicDetailState.loading.isRefreshing) return

        reducing()
        // Marks LOADING first and only then requests, so a second call made before the reply
        // arrives hits the guard above.
        api.dynamicDetail(ApiArgs.get().createBaseDynamicRB(dynamicId).build())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<ApiResult<DynamicDetail>>() {
                    override fun onNext(t: ApiResult<DynamicDetail>) {
                        super.onNext(t)
                        // For errcode 8001 the state is not reduced at all. The dynamic id is
                        // recorded and a sticky event carrying the message is posted instead.
                        if(t.errcode == 8001){
                            //状态如果是这个 就内部消化
                            DynaRTData.dynamicId = dynamicId
                            EventSuperManagerDel(t.msg ?: "").postEventSticky()
                        }else{
                            // Clears the recorded id. A null data payload is reduced to the empty
                            // placeholder.
                            DynaRTData.dynamicId = 0
                            reducingDetailResult(t.data)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingDetailError()
                    }
                })
    }


    private fun reducing() {
        // Posts the status directly and does not invalidate the source, so the list items stay as
        // they are while loading.
        dynamicDetailState = dynamicDetailState.copy(loading = LoadStatus.LOADING)
        loading.postValue(dynamicDetailState.loading)
    }

    private fun reducingDetailResult(result: DynamicDetail?) {
        dynamicDetailState = if (result == null) {
            dynamicDetailState.copy(list = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS)
        } else {
            // Puts the detail key at position 0 of the existing list, so comment keys that arrived
            // earlier stay after it.
            dynamicDetailState.copy(list = dynamicDetailState.list.insertOrReplace(0, ID_DYNAMIC_DETAIL),
                    detail = result, loading = LoadStatus.SUCCESS)
        }
        notifyStateInvalidate(true)
    }

    private fun reducingDetailError() {
        // A detail error replaces the whole list, dropping any comment keys. The status is set to
        // SUCCESS so the loading indicator ends.
        dynamicDetailState = dynamicDetailState.copy(list = listOf("id_empty"),
                loading = LoadStatus.SUCCESS)
        notifyStateInvalidate(true)
    }

    public fun reqDynamicCommentList(initial: Boolean) {
        runOnStoreThread {
            internalRequestCommentList(initial)
        }
    }

    private fun internalRequestCommentList(initial: Boolean) {
        // Example: with state.page at 2, a non-initial call requests page 3.
        val page = if (initial) 1 else dynamicDetailState.page + 1
        if(page == 1){
            commentId = 0
        }
        // Sends both the page number and the commentId cursor, with 20 items per page.
        api.dynamicCommentListV2(ApiArgs.get().createBaseDynamicRBV2(dynamicId, commentId, page, 20).build())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<ApiResult<PageResult<DynamicComment>>>() {
                    override fun onNext(t: ApiResult<PageResult<DynamicComment>>) {
                        reducingCommentResult(initial, t.data)
                        t.data?.content?.let {
                            if(it.isNotEmpty()){
                                // The cursor is updated after reducing, so the next request
                                // continues from the last comment of this page.
                                commentId = it[it.size - 1].id
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingCommentError(initial)
                    }
                })
    }

    private fun reducingCommentResult(initial: Boolean, result: PageResult<DynamicComment>?) {
        val list = result?.content ?: emptyList()
        // An initial page rebuilds the list from scratch. It keeps the detail key only if that key
        // was already in the list.
        val hasDetail = dynamicDetailState.list.contains(ID_DYNAMIC_DETAIL)
        if (initial) {
            if (list.isEmpty()) {
                //emptyList
                dynamicDetailState = dynamicDetailState.copy(page = 1,
                        list = listOf<String?>().add(if (hasDetail) ID_DYNAMIC_DETAIL else null).insertOrReplace(if (hasDetail) "id_no_more_comment" else null),
                        data = emptyMap())
            } else {
                //setData
                //如果item小于20 不做下次请求
                val isNoMore = list.size < 20
                dynamicDetailState = dynamicDetailState.copy(page = 1,
                        list = listOf<String?>().add(if (hasDetail) ID_DYNAMIC_DETAIL else null).addAll(list.map { it.id.toString() }).run {
                            if (isNoMore) insertOrReplace("id_no_more_comment")
                            else insertOrReplace("id_more_loading")
                        },
                        data = dynamicDetailState.data.mutablePutAll(list.map { Pair(it.id.toString(), it) }))
            }
        } else {
            // An empty later page swaps the loading marker for the no-more marker and leaves page
            // unchanged.
            if (list.isEmpty()) {
                //setData加载完成标志
                dynamicDetailState = dynamicDetailState.copy(list = dynamicDetailState.list.remove("id_more_loading").insertOrReplace("id_no_more_comment"))
            } else {
                //更新数据
                dynamicDetailState = dynamicDetailState.copy(page = dynamicDetailState.page + 1, list = dynamicDetailState.list.remove("id_more_loading")
                        .addAll(list.map { it.id.toString() }).add("id_more_loading"),
                        data = dynamicDetailState.data.mutablePutAll(list.map { Pair(it.id.toString(), it) }))
            }
        }
        // Not forced, so comments that arrive before the detail only refresh the list under the
        // rule in notifyStateInvalidate.
        notifyStateInvalidate(false)
    }

    private fun reducingCommentError(initial: Boolean) {
        // Here the detail counts as present when the detail object exists, not when its key is in
        // the list.
        val hasDetail = dynamicDetailState.detail != null
        dynamicDetailState = if (initial) {
            // On an initial error the id_error marker is appended after the existing keys, or it
            // becomes the only key when no detail is loaded.
            dynamicDetailState.copy(list = if (hasDetail) dynamicDetailState.list.add("id_error") else listOf("id_error"))
        } else {
            // On a later-page error id_no_more is appended to the end of the list.
            dynamicDetailState.copy(list = dynamicDetailState.list.add("id_no_more"))
        }

        notifyStateInvalidate(false)
    }

    public fun updatePraise() {
        runOnStoreThread {
            // isPraise is true when the item is currently not praised, so the call toggles it: 0
            // with 5 praises becomes 1 with 6, and 1 with 6 becomes 0 with 5. When detail is null,
            // it stays null.
            val isPraise = dynamicDetailState.detail?.isPraise == 0
            val numofPraise = dynamicDetailState.detail?.dynamicPraiseNum ?: 0
            dynamicDetailState = dynamicDetailState.copy(detail = dynamicDetailState.detail?.copy(dynamicPraiseNum = if (isPraise) numofPraise + 1 else numofPraise - 1, isPraise = if (isPraise) 1 else 0))
            notifyStateInvalidate(true)
        }
    }

    /**
     * The factory builds a fresh source after each invalidation, and every new source replaces
     * dynamicDetailSource.
     */
    private fun dynamicDetailDataSource(): DataSource.Factory<Int, DynammicUWrapper> {
        return object : DataSource.Factory<Int, DynammicUWrapper>() {
            override fun create(): DataSource<Int, DynammicUWrapper> {
                return object : DynaStorePageKeyedDataSource() {
                    override fun totalCount(): Int = dynamicDetailState.list.size

                    override fun loadRange(startPosition: Int, loadCount: Int): List<DynammicUWrapper> {
                        // The bounds are clamped: with 25 keys, start 20 and count 20 it takes
                        // keys 20 to 25. Each key goes first to transformDefaultUWrapper.
                        // Otherwise the detail key gets the detail, and any other key is looked up
                        // as a comment in the data map.
                        return dynamicDetailState.list.safelySubList(Math.max(0, startPosition), Math.min(dynamicDetailState.list.size, startPosition + loadCount))
                                .map { transformDefaultUWrapper(it) ?: if (it == ID_DYNAMIC_DETAIL) DynammicUWrapper(ItemType.dynamicDetailType, it, detail = dynamicDetailState.detail) else DynammicUWrapper(ItemType.dynamicCommentType, it, comment = dynamicDetailState.data[it]) }
                    }
                }.apply {
                    dynamicDetailSource = this
                }
            }
        }
    }

    /**
     * The loading status is posted only when it differs from the value LiveData already holds.
     */
    private fun notifyStateInvalidate(forceInvalidate: Boolean) {
        // Without force, comments loaded before the detail do not trigger a refresh
        if (forceInvalidate || dynamicDetailState.detail != null || dynamicDetailState.data.isEmpty()) {
            dynamicDetailSource?.invalidate()
            if (loading.value != dynamicDetailState.loading) loading.postValue(dynamicDetailState.loading)
        }
    }

}
