/*
 * Serves a paged list of cash-withdrawal records from an immutable LiveDataState that holds an
 * ordered id list, a map from id to record, the page number and a load status. Calls to
 * requestLiveData move onto the store thread and request one page from api.withDrawLog. The result
 * or error is folded into a new dataState, and the current data source is invalidated so paging
 * rebuilds its rows from the new id list. Marker ids at the end of the list pick the row shown:
 * "id_more_loading", "id_no_more", "id_empty" or "id_error". The boundary callback asks for the
 * next page whenever the loaded tail is the more-loading marker.
 */
package com.rendalia.tianmi.main.money.withdraw.xinban

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.wallet.cash.CashWithDrawHistoryItemBeen
import com.rendalia.tianmi.main.personal.settings.livedata.LoadStatus
import com.rendalia.tianmi.main.personal.settings.livedata.MyWrapper
import com.rendalia.tianmi.main.personal.settings.livedata.YoPageKeyDataSource
import com.rendalia.tianmi.main.personal.settings.livedata.isRefreshing
import com.rendalia.tianmi.main.personal.settings.livedata.tryDefaultWrapper
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread
import kotlin.math.max
import kotlin.math.min

/**
 * A page with fewer records than this is treated as the last one.
 */
private const val PAGE_SIZE = 20

class WithDrawRecordListViewModel : ViewModel(){

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Holds the type of the latest request so that next-page loads from the boundary callback use
     * the same filter.
     */
    var typeParam = 0

    val withDrawDataList = DataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<MyWrapper>() {
            override fun onItemAtEndLoaded(itemAtEnd: MyWrapper) {
                // Only the more-loading marker triggers a fetch, so a list ending in the no-more,
                // empty or error marker stops paging.
                if ("id_more_loading" == itemAtEnd.id) {
                    requestLiveData(initial = false, type = typeParam)
                }
            }
        })

    /**
     * Replaced on every create(), so invalidation always targets the data source the paged list is
     * currently reading.
     */
    var dataSource: YoPageKeyDataSource? = null
    var dataState = LiveDataState()

    private fun DataSourceFactory(): DataSource.Factory<Int, MyWrapper> = object : DataSource.Factory<Int, MyWrapper>() {
        override fun create() =
            object : YoPageKeyDataSource() {
                override fun totalCount(): Int {
                    // The count includes marker ids, so each marker takes one row.
                    return dataState.idList.size
                }

                override fun loadRange(startPosition: Int, loadCount: Int): List<MyWrapper> {
                    // Clamps both ends to the id list, because the list may have shrunk since
                    // paging chose the range.
                    val idListSafeRange = dataState.idList.safelySubList(
                        max(0, startPosition),
                        min(dataState.idList.size, startPosition + loadCount)
                    )

                    return idListSafeRange.map {
                        val wrapper = tryDefaultWrapper(it)

                        // Ids without a default wrapper become withdrawal rows, with the stored
                        // record as extra.
                        wrapper ?: MyWrapper(
                            ItemType.withDrawRecord,
                            it,
                            extra = dataState.data[it]
                        )
                    }
                }
            }.also { dataSource = it }
    }

    private fun reducingError(isRefresh: Boolean){
        // A failed refresh leaves only the error marker. A failed next page appends the no-more
        // marker after the more-loading one, so the tail no longer triggers loads.
        dataState = if (isRefresh) dataState.copy(
            idList = listOf("id_error"),
            loading = LoadStatus.FAILURE) else dataState.copy(
            idList = add(dataState.idList, "id_no_more"),
            loading = LoadStatus.FAILURE)
        notifyStateInvalidate()
    }

    private fun reducing(isRefresh: Boolean){
        // Next-page loads leave the status unchanged, so only a refresh shows LOADING.
        if (isRefresh) {
            dataState = dataState.copy(
                loading = LoadStatus.LOADING
            )
            loading.postValue(dataState.loading)
        }
    }

    private fun reducingResult(isRefresh: Boolean, wrapper: List<CashWithDrawHistoryItemBeen>){
        if (isRefresh) {
            if (wrapper.isEmpty()) {
                dataState = dataState.copy(
                    page = PAGE_INITIAL,
                    loading = LoadStatus.SUCCESS,
                    idList = listOf("id_empty")
                )
            } else {
                // For example, 12 records means the last page and gets the no-more marker, while
                // 20 records gets the more-loading marker.
                val noMore = wrapper.size < PAGE_SIZE

                dataState = dataState.copy(
                    page = PAGE_INITIAL,
                    loading = LoadStatus.SUCCESS,
                    idList = if (noMore) add(wrapper.map { it.id.toString() },
                        "id_no_more") else add(wrapper.map { it.id.toString() },
                    "id_more_loading"),
                    data = mutablePutAll(dataState.data, wrapper.map {
                        Pair(
                            it.id.toString(),
                            it
                        )
                    })
                )
            }
        } else {
            if (wrapper.isEmpty()) {
                dataState = dataState.copy(
                    idList = dataState.idList.remove("id_more_loading")
                    .add("id_no_more"))
            } else {
                // Moves the more-loading marker behind the new ids, so it stays last and the
                // boundary callback can fire again.
                dataState = dataState.copy(
                    page = dataState.page + 1,
                    idList = dataState.idList.remove("id_more_loading")
                        .addAll(wrapper.map { it.id.toString().plus("") }).add("id_more_loading"),
                    data = dataState.data.mutablePutAll(
                        wrapper.map { Pair(
                            it.id.toString(),
                            it
                        ) })
                )
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate(){
        dataSource?.invalidate()

        // Posts only on change, which avoids repeated emissions of the same status.
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }

    fun requestLiveData(initial: Boolean, type: Int) {
        // Running on the store thread, where results are also observed, keeps reads and
        // replacements of dataState in one thread.
        runOnStoreThread {
            internalRequestLiveData(initial, type)
        }
    }

    private fun internalRequestLiveData(isRefresh: Boolean, type: Int){
        typeParam = type

        // Skips the request while the status counts as refreshing, so refreshes do not overlap.
        if (dataState.loading.isRefreshing()) return

        reducing(isRefresh)

        // A refresh always asks for page 1, and later loads ask for the stored page plus one.
        val nextPage = if(isRefresh) 1 else dataState.page + 1

        api.withDrawLog(nextPage, PAGE_SIZE, type)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<CashWithDrawHistoryItemBeen>>() {
                override fun onNext(t: List<CashWithDrawHistoryItemBeen>) {
                    reducingResult(isRefresh, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(isRefresh)
                }
            })
    }
}
