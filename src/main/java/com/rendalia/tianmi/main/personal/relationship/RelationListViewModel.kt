/*
 * Backs a paged relation list. request fetches a server page of 20 on IO, then merges it into the
 * id list and the id-to-item map on the store thread. setStatus invalidates the in-memory data
 * source so the pager reads the new ids. When the last loaded cell is the loading marker, the
 * boundary callback asks for the next page. Subclasses supply the item type, the page loader and
 * each item's id.
 */
package com.rendalia.tianmi.main.personal.relationship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.runOnStoreThread
import io.reactivex.Observable

/**
 * 分页的关系列表(关注、粉丝、访客)：每页 20 条，末尾是"加载更多"或"没有更多"标记，
 * 首页为空显示空标记，首页失败显示错误标记；状态只在 store 线程上改。
 */
abstract class RelationListViewModel<T : Any> : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Display order, including marker ids; data holds real items only.
     */
    private var ids: List<String> = emptyList()
    private var data: Map<String, T> = emptyMap()
    private var page = 1
    /**
     * Null until the first request. While it is LOADING, later requests are dropped.
     */
    private var status: LoadStatus? = null
    private var dataSource: XPageKeyedDataSource? = null

    protected abstract val itemType: Int
    protected abstract fun load(page: Int): Observable<List<T>>
    protected abstract fun idOf(item: T): String

    protected val pagedList: LiveData<PagedList<Cell>> by lazy {
        Paging2.providePagedListDataSourceFactory(
            { ids.size },
            { start, count ->
                ids.subList(minOf(start, ids.size), minOf(ids.size, start + count)).map {
                    // Uses the cell from superProcessCell when it gives one for the id; otherwise
                    // wraps the item stored under that id.
                    Paging2.superProcessCell(it) ?: Cell(itemType, it, null, data[it])
                }
            },
            { dataSource = it }
        ).toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if (itemAtEnd.id == Paging2.ID_MORE_LOADING) request(false)
            }
        })
    }

    protected fun request(initial: Boolean) {
        runOnStoreThread {
            // Drops any call made during a load, whether a refresh or a load-more, without
            // queueing it.
            if (status == LoadStatus.LOADING) return@runOnStoreThread
            setStatus(LoadStatus.LOADING)
            val next = if (initial) 1 else page + 1
            load(next).subscribeOnIO().observeOnStore().subscribe(object : ObserverAdapter<List<T>>() {
                override fun onNext(t: List<T>) {
                    // A refresh starts empty. Appending first removes the old loading marker.
                    val base = if (initial) emptyList() else ids.filter { it != Paging2.ID_MORE_LOADING }
                    val more = t.map { idOf(it) }
                    // For example, page 2 with 7 items gives the old ids plus 7 plus no-more.
                    // Exactly 20 items add the loading marker, which asks for page 3 once it is
                    // reached.
                    ids = when {
                        initial && t.isEmpty() -> listOf(Paging2.ID_EMPTY)
                        t.size < 20 -> base + more + Paging2.ID_NO_MORE
                        else -> base + more + Paging2.ID_MORE_LOADING
                    }
                    // If an id repeats across pages, the later item replaces the earlier one in
                    // the map, while the id appears twice in ids.
                    data = (if (initial) emptyMap() else data) + t.associateBy { idOf(it) }
                    page = next
                    setStatus(LoadStatus.SUCCESS)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A first-page failure shows the error marker. A later failure ends the list
                    // with no-more, so the boundary callback stops asking.
                    ids = if (initial) listOf(Paging2.ID_ERROR) else ids.filter { it != Paging2.ID_MORE_LOADING } + Paging2.ID_NO_MORE
                    setStatus(LoadStatus.FAILURE)
                }
            })
        }
    }

    private fun setStatus(s: LoadStatus) {
        status = s
        loading.postValue(s)
        // Invalidating makes the paging source rebuild and re-read ids, so every status change
        // redraws the list.
        dataSource?.invalidate()
    }
}
