/*
 * Keeps the live-session history as an immutable LiveDataState, whose idList holds real entry ids
 * mixed with placeholder ids and whose data map holds the beans by id. A request fetches one page
 * of 20, reduces the answer into a new state copy, then invalidates the current data source, so
 * the factory builds a fresh one over that state. When the pager reaches a trailing loading
 * footer, it asks for the next page. The loading LiveData mirrors the state's status.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.RoomHistoryBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

import kotlin.math.max
import kotlin.math.min

class LiveDataViewModel : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()
    var dataState: LiveDataState = LiveDataState()

    /**
     * This holds the most recently created source, because notifyStateInvalidate must invalidate
     * the one the pager is using now.
     */
    var dataSource: YoPageKeyDataSource? = null

    /**
     * Each create() makes a source that only reads the current dataState; it does no network work
     * of its own.
     */
    private fun DataSourceFactory(): androidx.paging.DataSource.Factory<Int, MyWrapper> {
        return object : androidx.paging.DataSource.Factory<Int, MyWrapper>() {
            override fun create(): androidx.paging.DataSource<Int, MyWrapper> {
                return object : YoPageKeyDataSource() {
                    override fun totalCount(): Int {
                        return dataState.idList.size
                    }

                    override fun loadRange(start: Int, count: Int): List<MyWrapper> {
                        // Bounds are clamped to the list. With 45 ids, start 40 and count 20, the
                        // range is 40 to 45 and gives 5 rows. Placeholder ids become placeholder
                        // rows, and other ids become liveData rows whose extra is the bean in the
                        // data map.
                        return dataState.idList.safelySubList(max(0, start), min(dataState.idList.size, start + count))
                                .map {
                                    tryDefaultWrapper(it)
                                            ?: MyWrapper(ItemType.liveData, it, extra = dataState.data[it])
                                }
                    }
                }.apply {
                    dataSource = this
                }
            }
        }
    }

    val liveDataList: LiveData<PagedList<MyWrapper>> =
            DataSourceFactory().toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<MyWrapper>() {
                override fun onItemAtEndLoaded(itemAtEnd: MyWrapper) {
                    // The request runs only when the last row is the loading footer; a
                    // "id_no_more" or error row ends paging.
                    when (itemAtEnd.id) {
                        "id_more_loading" -> {
                            requestLiveData(false)
                        }
                    }
                }
            })

    fun requestLiveData(initial: Boolean) {
        runOnStoreThread {
            internalRequestLiveData(initial)
        }
    }

    private fun internalRequestLiveData(initial: Boolean) {
        // Only an initial request sets LOADING (see reducing), so this guard holds only while a
        // first-page load is pending.
        if (dataState.loading.isRefreshing()) {
            return
        }
        reducing(initial)
        // dataState.page changes only after a successful reduction, so after page 3 has loaded, a
        // next request asks for page 4.
        val page = if (initial) 1 else dataState.page + 1
        getApi().roomHistory(ApiArgs.get().roomHistory2(page, 20))
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<RoomHistoryBean>() {
                    override fun onNext(t: RoomHistoryBean) {
                        reducingResult(initial, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(initial)
                    }
                })
    }

    private fun reducingError(initial: Boolean) {
        // On a failed first load, the whole list is replaced by the single error row.
        dataState = if (initial) {
            dataState.copy(loading = LoadStatus.FAILURE, idList = listOf("id_error"))
        } else {
            // A failed next page swaps the loading footer for "id_no_more", so one footer
            // remains.
            dataState.copy(loading = LoadStatus.FAILURE, idList = dataState.idList.remove("id_more_loading").add("id_no_more"))
        }
        notifyStateInvalidate()
    }

    private fun reducing(initial: Boolean) {
        when (initial) {
            true -> {
                // LOADING is posted before the request is sent, so observers see it before any
                // result arrives.
                dataState = dataState.copy(loading = LoadStatus.LOADING).also {
                    loading.postValue(it.loading)
                }
            }
            false -> Unit
        }
    }

    private fun reducingResult(initial: Boolean, wrapper: RoomHistoryBean) {
        // A null content list is handled the same way as an empty page.
        val content = wrapper.content ?: emptyList()
        when (initial) {
            true -> {
                dataState = if (content.isEmpty()) {
                    // An empty first page shows only the empty placeholder.
                    dataState.copy(loading = LoadStatus.SUCCESS, page = 1, idList = listOf("id_empty"))
                } else {
                    // A first page shorter than the page size ends with "id_no_more". For example,
                    // 12 entries give 12 ids plus that row, while 20 entries end with
                    // "id_more_loading".
                    val noMore = content.size < 20
                    dataState.copy(loading = LoadStatus.SUCCESS, page = 1, idList = content.map { it.id.toString() }.let {
                        if (noMore) {
                            it.add("id_no_more")
                        } else {
                            it.add("id_more_loading")
                        }
                    }, data = dataState.data.mutablePutAll(content.map {
                        it.id.toString() to it
                    }))
                }
            }

            false -> {
                dataState = if (content.isEmpty()) {
                    // An empty next page swaps the loading footer for "id_no_more" and leaves page
                    // unchanged.
                    dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"))
                } else {
                    // The footer is removed, the new ids are appended and the footer is added
                    // back, even for a short page. For example, if page 2 returns 7 entries, the
                    // list still ends with the loading footer, and only an empty page 3 ends
                    // paging. The loading status is not changed here.
                    dataState.copy(page = dataState.page + 1, idList = dataState.idList.remove("id_more_loading").addAll(content.map {
                        it.id.toString()
                    }).add("id_more_loading"), data = dataState.data.mutablePutAll(content.map {
                        it.id.toString() to it
                    }))
                }
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidating makes the pager ask the factory for a new source, which reads the state
        // just written.
        dataSource?.invalidate()
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }
}
