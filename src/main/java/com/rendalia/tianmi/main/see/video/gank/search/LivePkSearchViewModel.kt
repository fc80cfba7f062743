/*
 * Runs a PK member search and feeds the results to a paged list. requestSearch marks the state as
 * loading and calls the API on IO. Results come back on the store thread, where the reducers
 * replace the immutable state and then invalidate the current data source. Paging then creates a
 * new data source, which rebuilds its rows from state.list and state.data. The state is written in
 * runOnStoreThread blocks and store-thread callbacks, and the data source reads it while loading.
 */
package com.rendalia.tianmi.main.see.video.gank.search

import androidx.lifecycle.LiveData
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
import com.rendalia.tianmi.bean.studio.info.IndexSearchBean
import com.rendalia.tianmi.bean.studio.info.SearchInfoBean
import com.rendalia.tianmi.main.see.video.gank.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.self

class LivePkSearchViewModel : ViewModel() {

    /**
     * Holds the data source that the factory created last, so notifyStateInvalidate can invalidate
     * it. It is null until paging first calls create.
     */
    private var pkSearchDataSource: XPageKeyedDataSource? = null

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Replaced as a whole through copy and never changed in place, so a load sees one consistent
     * snapshot.
     */
    private var state = LivePkSearchState()

    /**
     * The page size is 20. The boundary callback does nothing, so reaching the end never triggers
     * a further request.
     */
    val pkSearchResult: LiveData<PagedList<Cell>> = pkSearchDataSource().toLiveData(20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.id) {
                // do nothing
            }
        }
    })

    fun requestSearch(content: String) {
        runOnStoreThread {
            reducing()
        }
        // Only page 1 with 20 rows is ever requested.
        api.liveMemberSearch(ApiArgs.get().search(content, 1, 20))
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<IndexSearchBean>() {
                    override fun onNext(t: IndexSearchBean) {
                        // Drops the current user from the results. Null content becomes an empty
                        // list, which yields the empty row.
                        reducingResult(t.content?.filter { it.id != self().id } ?: emptyList())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError()
                    }
                })
    }

    fun clearData() {
        runOnStoreThread {
            // Keeps state.data. Only the visible ids are reset.
            state = state.copy(list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            notifyStateInvalidate()
        }
    }

    private fun reducing() {
        state = state.copy(loading = LoadStatus.LOADING)
        loading.postValue(state.loading)
    }

    /**
     * With data ids 5 and 9, list becomes ["5", "9", "id_no_more"]. The data map gains "5" and "9"
     * and keeps earlier entries.
     */
    private fun reducingResult(data: List<SearchInfoBean>) {
        if (data.isEmpty()) {
            state = state.copy(list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
        } else {
            state = state.copy(
                    list = data.map { it.id.toString() }.add("id_no_more"),
                    data = state.data.mutablePutAll(data.map { it.id.toString() to it }),
                    loading = LoadStatus.SUCCESS)
        }
        notifyStateInvalidate()
    }

    private fun reducingError() {
        state = state.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        pkSearchDataSource?.invalidate()
        // Posts only when the status differs from loading.value. A value posted earlier may not be
        // visible there yet.
        if (loading.value != state.loading) {
            loading.postValue(state.loading)
        }
    }

    private fun pkSearchDataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val dataSource = object : XPageKeyedDataSource() {

                    override fun totalCount(): Int {
                        // Counts every id in state.list, including any marker id such as
                        // "id_empty".
                        return state.list.size
                    }

                    override fun loadRange(start: Int, count: Int): MutableList<Cell> {
                        val list = state.list
                        // Clamps both ends of the range. For example, with size 3, start 2 and
                        // count 20, the range is 2 until 3. Ids for which superProcessCell returns
                        // null become livePKSearch cells carrying their SearchInfoBean.
                        return list.safelySubList(kotlin.math.max(0, start), kotlin.math.min(list.size, start + count))
                                .map { id ->
                                    id.superProcessCell() ?: Cell(ItemType.livePKSearch, id, extra = state.data[id])
                                }
                                .toMutableList()
                    }

                }
                // Each create overwrites the reference, so only the newest source gets
                // invalidated.
                pkSearchDataSource = dataSource
                return dataSource
            }
        }
    }
}
