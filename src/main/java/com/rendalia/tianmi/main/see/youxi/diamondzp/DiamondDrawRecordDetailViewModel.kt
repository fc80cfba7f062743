/*
 * Serves a paged list of diamond draw record details for one record id, backed by an in-memory
 * DetailDataState instead of by the paging source itself. Each request runs through
 * runOnStoreThread, and its API result is folded into a new copy of dataState. The current data
 * source is then invalidated so paging builds a fresh one that reads the latest idList and data.
 * Sentinel ids in idList ("id_more_loading", "id_no_more", "id_empty", "id_error") mark list
 * states, and the boundary callback asks for the next page when the last loaded cell is
 * "id_more_loading".
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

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
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.game.DiamondRecordDetailBeen
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class DiamondDrawRecordDetailViewModel : ViewModel() {
    /**
     * Holds the most recently created source, replaced on every create(), so notifyStateInvalidate
     * only invalidates the current one.
     */
    var dataSource: XPageKeyedDataSource? = null
    /**
     * Last id passed to requestRecordDetail; the boundary callback reuses it for next-page
     * requests.
     */
    var recordId:Int = 0

    val loading: MutableLiveData<LoadStatus> = MutableLiveData()

    /**
     * Reducers assign a new copy to this field rather than editing it, and every paging source
     * reads from it.
     */
    var dataState: DetailDataState = DetailDataState()

    /**
     * 根据 dataState 提供分页数据, 并保存数据源以便刷新
     */
    private fun DataSourceFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>(){
        override fun create(): DataSource<Int, Cell> {
            return object :XPageKeyedDataSource(){
                /**
                 * The count includes the sentinel ids, so a sentinel takes a row like any record.
                 */
                override fun totalCount(): Int = dataState.idList.size
                override fun loadRange(start: Int, count: Int): List<Cell> {
                    val list = dataState.idList
                    // Bounds are clamped: with 25 ids, start 20 and count 20 give subList(20, 25),
                    // which is 5 cells.
                    return list.safelySubList(max(0, start), min(list.size, start + count)).map {
                        // Ids that superProcessCell returns no cell for become recordDetail cells
                        // carrying the matching bean from dataState.data as extra.
                        superProcessCell(it)?:Cell(ItemType.recordDetail,it,extra=dataState.data[it])
                    }
                }
            }.also {
                dataSource = it
            }
        }
    }
    /**
     * The page size of 20 matches the pageSize sent to the API and the 20-item threshold in
     * reducingResult.
     */
    val drawRecordList: LiveData<PagedList<Cell>> = DataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>(){
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the "id_more_loading" sentinel at the end triggers a load; "id_no_more",
                // "id_empty" and "id_error" end paging.
                if("id_more_loading" == itemAtEnd.id){
                    requestRecordDetail(false,recordId)
                }
            }
        }
    )

    /**
     * rId is stored before the thread hop so that later boundary-triggered loads use the same
     * record.
     */
    fun requestRecordDetail(initial:Boolean,rId:Int){
        recordId = rId
        runOnStoreThread {
            internalRequestLiveData(initial,recordId)
        }
    }
    private fun internalRequestLiveData(initial:Boolean,recordId:Int){
        // Drops the call while the state counts as refreshing; reducing sets LOADING only for
        // initial requests.
        if(dataState.loading.isRefreshing){
            return
        }
        reducing(initial)
        // An initial load always restarts at page 1; otherwise the next page follows the stored
        // one, e.g. page 2 requests 3.
        val requestPage = if(initial) 1 else dataState.page + 1
        api.luckyTurntableDrawDetailList(recordId,requestPage,pageSize = 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnStore()
            .subscribe(object :ObserverAdapter<List<DiamondRecordDetailBeen>>(){
                override fun onNext(t: List<DiamondRecordDetailBeen>) {
                    reducingResult(initial,t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed initial load replaces the list with a single "id_error" row, while
                    // a failed load-more keeps the rows it already has.
                    reducingError(initial)
                }
            })
    }

    private fun reducingError(initial:Boolean){

        dataState = if(initial){
            dataState.copy(loading = LoadStatus.FAILURE, idList = listOf("id_error"))
        }else{
            dataState.copy(loading = LoadStatus.FAILURE,
                idList = dataState.idList.remove("id_more_loading").add("id_no_more"))
        }
        notifyStateInvalidate()
    }
    private fun reducing(initial: Boolean){
        if(initial){
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            // Posted right away so the refresh indicator shows before the response arrives.
            loading.postValue(dataState.loading)
        }
    }
    private fun reducingResult(initial: Boolean, wrapper: List<DiamondRecordDetailBeen>){
        if(initial){
            //首次加载
            if (wrapper.isEmpty()){
                dataState = dataState.copy(loading = LoadStatus.SUCCESS,
                    page = 1,
                    idList = listOf("id_empty")
                )
            }else{
                // Fewer than 20 items means the last page; exactly 20 adds "id_more_loading", so
                // the following request may come back empty and reach the empty load-more branch.
                val noMore = wrapper.size < 20
                dataState = dataState.copy(loading = LoadStatus.SUCCESS,
                    page = 1,
                    idList = wrapper.map { it.awardRecordId.toString() }.run {
                        if(noMore) add("id_no_more") else add("id_more_loading")
                    },
                    data = dataState.data.mutablePutAll(
                        wrapper.map {
                            it.awardRecordId.toString() to it
                        }
                    )
                )
            }
        }else{
            //加载更多
            if(wrapper.isEmpty()){
                //没有更多
                dataState = dataState.copy(
                    idList = dataState.idList
                        .remove("id_more_loading")
                        .add("id_no_more")
                )
            }else{
                //还有更多
                dataState = dataState.run{
                    val page = page + 1
                    // The sentinel is removed, the new ids are appended and the sentinel is added
                    // back, even for a page of fewer than 20, so loading stops only on an empty
                    // page.
                    val idList = idList
                        .remove("id_more_loading")
                        .addAll(wrapper.map { it.awardRecordId.toString() })
                        .add("id_more_loading")
                    copy(page = page,idList = idList,
                        data = dataState.data.mutablePutAll(
                            wrapper.map { it.awardRecordId.toString() to it }
                        )
                    )
                }
            }
        }
        notifyStateInvalidate()
    }
    private fun notifyStateInvalidate(){
        // Invalidation makes paging call create() again, producing a source that reads the updated
        // dataState.
        dataSource?.invalidate()
        // Always posted, since a pending post is not yet visible in loading.value.
        loading.postValue(dataState.loading)
    }

}
