/*
 * Pages a list of task income entries by keeping a state of ordered ids plus a map from id to
 * bean, and rebuilding the paged data source from that state whenever it changes. requestLiveData
 * moves onto the store thread and marks initial loads as LOADING. It then fetches page 1 or the
 * next page from the income API and reduces the result or the error into a new state. Each
 * reduction invalidates the current data source, whose loadRange then reads slices of the new id
 * list, and posts the load status if it changed. Marker ids at the end of the list decide whether
 * reaching the end fetches again.
 */
package com.rendalia.tianmi.main.money.main.taskincome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.wallet.TaskIncomeBean
import com.rendalia.tianmi.main.personal.settings.livedata.LoadStatus
import com.rendalia.tianmi.main.personal.settings.livedata.MyWrapper
import com.rendalia.tianmi.main.personal.settings.livedata.YoPageKeyDataSource
import com.rendalia.tianmi.main.personal.settings.livedata.isRefreshing
import com.rendalia.tianmi.main.personal.settings.livedata.tryDefaultWrapper
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class TaskIncomeDataViewModel : ViewModel() {

    var dataSource: YoPageKeyDataSource? = null
    val loading = MutableLiveData<LoadStatus>()

    var dataState = TaskIncomeDataState()


    /**
     * Each create() builds a fresh source over the current dataState and stores it in dataSource,
     * so notifyStateInvalidate invalidates the latest one and the pager asks the factory for a new
     * source.
     */
    private fun DataSourceFactory() = object : DataSource.Factory<Int, MyWrapper>() {
        override fun create(): DataSource<Int, MyWrapper> {
            val dataSource = object : YoPageKeyDataSource() {
                override fun totalCount(): Int {
                    return dataState.idList.size
                }

                // Clamps the range to the id list: with 45 ids, start 40 and count 20 give the
                // slice from 40 to 45. Ids that tryDefaultWrapper returns null for become task
                // income items whose data is looked up in the map by id.
                override fun loadRange(start: Int, count: Int): List<MyWrapper> {
                    val all = dataState.idList
                    val allList = all.safelySubList(
                        Math.max(0, start),
                        Math.min(all.size, start + count)
                    )
                    return allList.map { id ->
                        tryDefaultWrapper(id)
                                ?: MyWrapper(
                                    type = ItemType.taskIncome,
                                    id = id,
                                    data = dataState.data[id]
                                )

                    }
                }
            }

            this@TaskIncomeDataViewModel.dataSource = dataSource

            return dataSource
        }
    }


    val liveDataList = DataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<MyWrapper>() {
            // Only the "id_more_loading" marker starts a next-page request; "id_no_more",
            // "id_error" and "id_empty" end the list without fetching.
            override fun onItemAtEndLoaded(itemAtEnd: MyWrapper) {
                if ("id_more_loading" == itemAtEnd.id) {
                    requestLiveData(false)
                }
            }
        }
    )

    fun requestLiveData(initial: Boolean) {
        runOnStoreThread {
            internalRequestLiveData(initial)
        }
    }

    private fun internalRequestLiveData(initial: Boolean) {
        if (dataState.loading.isRefreshing()) return
        reducing(initial)
        // Initial requests always ask for page 1, and later ones ask for page + 1; page only
        // advances when a later page returns items, so a failed or empty later page is not skipped
        // over.
        val nextPage = if (!initial) dataState.page + 1 else 1
        api.missionIncomeDetail(nextPage, 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<TaskIncomeBean>>() {
                override fun onNext(t: List<TaskIncomeBean>) {
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }
    private fun reducingError(initial: Boolean) {
        // An initial failure replaces the whole list with the single "id_error" item.
        dataState = if (initial) {
            dataState.copy(
                loading = LoadStatus.FAILURE,
                idList = listOf("id_error")
            )
        } else {
            // On a later-page failure "id_more_loading" is removed and "id_no_more" is added in its
            // place.
            dataState.copy(
                loading = LoadStatus.FAILURE,
                idList = dataState
                    .idList
                    .remove("id_more_loading")
                    .add("id_no_more")
            )
        }
        notifyStateInvalidate()
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dataState.loading)
        }
    }

    /**
     * Initial results replace the id list but merge the beans into the existing map, so entries
     * from earlier loads stay in data.
     */
    private fun reducingResult(initial: Boolean, data: List<TaskIncomeBean>) {
        if (initial) {
            if (data.isEmpty()) {
                dataState = dataState.copy(
                    idList = listOf("id_empty"),
                    page = 1,
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // A full page of 20 is taken as a sign that more may follow: 20 items end the list
                // with "id_more_loading", while 7 items end it with "id_no_more".
                val shouldLoadMore = data.size >= 20

                dataState = dataState.copy(
                    idList = data.map {
                        it.id.toString()
                    }.let { newList ->
                        if (shouldLoadMore) {
                            newList.add("id_more_loading")
                        } else {
                            newList.add("id_no_more")
                        }
                    },
                    page = 1,
                    loading = LoadStatus.SUCCESS,
                    data = dataState.data.mutablePutAll(data.map { it.id.toString() to it })
                )
            }
        } else {
            // For a later page, an empty result swaps the trailing marker for "id_no_more". A
            // non-empty result appends the new ids and puts "id_more_loading" back at the end even
            // when fewer than 20 came back, so paging stops only at an empty page or an error.
            dataState = if (data.isEmpty()) {
                dataState.copy(
                    idList = dataState
                        .idList
                        .remove("id_more_loading")
                        .add("id_no_more")
                )
            } else {
                dataState.copy(
                    idList = dataState
                        .idList
                        .remove("id_more_loading")
                        .addAll(data.map { it.id.toString() })
                        .add("id_more_loading"),
                    page = dataState.page + 1,
                    data = dataState.data.mutablePutAll(data.map { it.id.toString() to it })
                )
            }
        }
        notifyStateInvalidate()
    }
    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        // Posts only when the status differs from the current LiveData value, so unchanged
        // statuses are not posted again.
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }
}
