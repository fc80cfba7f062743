/*
 * Keeps one shared list of WeChat friend applications and feeds it to a paged list. request loads
 * pages from the API. The reduce methods swap state for a changed copy, then invalidate the last
 * data source so paging builds a new one that reads the new state. state.list holds keys in
 * display order, each an applyId as a string, and state.data maps those keys to entries. loadRange
 * joins the two when cells load.
 */
package com.rendalia.tianmi.main.addwechat

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.ListState
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.appendData
import com.rendalia.tianmi.basic.adapters.insertOrReplace
import com.rendalia.tianmi.basic.adapters.mapToCell
import com.rendalia.tianmi.basic.adapters.queryOver
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.observeOnWork
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.WechatApplyInfo
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.showToast

class WechatStateRepository {
    /**
     * Only a first-page request sets LOADING, and only from the main thread; the reduce methods
     * report SUCCESS or FAILURE through postValue, which any thread may call.
     */
    val loading = MutableLiveData<LoadStatus>()
    var state = ListState<WechatApplyInfo>()

    /**
     * Holds the last data source made by the factory from dataSource(). It is null until paging
     * first calls create, so state changes before then are stored but trigger no reload.
     */
    private var dataSource: XPageKeyedDataSource? = null

    companion object {
        private var INS: WechatStateRepository? = null

        /**
         * Creates the instance on the first call; locking on the companion object keeps two
         * threads from each creating one.
         */
        fun get(): WechatStateRepository {
            synchronized(this) {
                var ins = INS
                if (ins == null) {
                    ins = WechatStateRepository()
                    INS = ins
                }
                return ins
            }
        }
    }

    /**
     * Must be called on the main thread. Success shows a toast and sets the entry's applyStatus to
     * 1. A ServerException with code 20001 sets it to 3 instead; any other error goes only to the
     * base handler.
     */
    fun requestAccept(applyId: Int) {
        require(isMainThread())
        val def = api.wechatAcceptFriend(applyId).compose(ApiResultComposeTransformer())
        def.subscribeOnIO()
            .observeOnWork()
            .subscribe(object : ObserverAdapter<Any>() {
                override fun onNext(t: Any) {
                    showToast("已同意")
                    reduceAccepted(applyId)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ServerException && e.code == 20001)
                        reduceExpired(applyId)
                }
            })
    }

    /**
     * Follows the same flow as requestAccept, but success sets applyStatus to 2.
     */
    fun requestRefuse(applyId: Int) {
        require(isMainThread())
        val def = api.wechatRefuseFriend(applyId).compose(ApiResultComposeTransformer())
        def.subscribeOnIO()
            .observeOnWork()
            .subscribe(object : ObserverAdapter<Any>() {
                override fun onNext(t: Any) {
                    showToast("已拒绝")
                    reduceRefused(applyId)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ServerException && e.code == 20001)
                        reduceExpired(applyId)
                }
            })
    }

    /**
     * Does nothing if applyId is not in state.data, for example after a first-page reload dropped
     * it. Otherwise it stores the changed copy under the same key, so list order is kept.
     */
    private fun reduceExpired(applyId: Int) {
        val data = state.data[applyId.toString()] ?: return
        state = state.copy(
            data = state.data.insertOrReplace(applyId.toString(), data.copy(applyStatus = 3))
        )
        dataSource?.invalidate()
    }

    private fun reduceAccepted(applyId: Int) {
        val data = state.data[applyId.toString()] ?: return
        state = state.copy(
            data = state.data.insertOrReplace(applyId.toString(), data.copy(applyStatus = 1))
        )
        dataSource?.invalidate()
    }

    private fun reduceRefused(applyId: Int) {
        val data = state.data[applyId.toString()] ?: return
        state = state.copy(
            data = state.data.insertOrReplace(applyId.toString(), data.copy(applyStatus = 2))
        )
        dataSource?.invalidate()
    }

    fun request(initial: Boolean) {
        require(isMainThread())

        if (initial)
            loading.value = LoadStatus.LOADING

        // A request that is not initial asks for the page after the last loaded one: with
        // state.page at 2, request(false) asks for page 3.
        val page = if (initial) 1 else state.page + 1
        val def = api.wechatApplyList(page).map(ApiResultMapTransformer())

        def.subscribeOnIO()
            .observeOnWork()
            .subscribe(object : ObserverAdapter<List<WechatApplyInfo>>() {
                override fun onNext(t: List<WechatApplyInfo>) {
                    reduceOnNext(initial, t)
                }

                override fun onError(e: Throwable) {
                    reduceOnError(initial)
                }
            })
    }

    /**
     * An initial result replaces list and data outright, so entries from earlier pages are
     * dropped. An empty first page leaves only the key id_empty, which has no entry in data.
     */
    private fun reduceOnNext(initial: Boolean, entities: List<WechatApplyInfo>) {
        state = if (initial) {
            if (entities.isEmpty()) {
                state.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = mapOf()
                )
            } else {
                state.copy(
                    page = 1,
                    list = emptyList<String>().appendData(entities, toKey = { it.applyId.toString() }),
                    data = mapOf<String, WechatApplyInfo>().toMutableMap().apply {
                        putAll(entities.associateBy { it.applyId.toString() })
                    }
                )
            }
        } else {
            if (entities.isEmpty()) {
                state.copy(
                    data = state.data,
                    list = state.list.queryOver()
                )
            } else {
                // page advances only here, so after a failed or empty later load the next request
                // asks for the same page again. An applyId that is already in data has its older
                // entry replaced.
                state.copy(
                    page = state.page + 1,
                    list = state.list.appendData(entities, toKey = { it.applyId.toString() }),
                    data = state.data.toMutableMap().apply {
                        putAll(entities.associateBy { it.applyId.toString() })
                    }
                )
            }
        }
        // Data sources read state directly, so the current one must be invalidated before paging
        // reloads with the new copy.
        dataSource?.invalidate()
        loading.postValue(LoadStatus.SUCCESS)
    }

    /**
     * An initial failure shows the id_empty placeholder but keeps the older entries in data.
     */
    private fun reduceOnError(initial: Boolean) {
        state = if (initial) {
            state.copy(
                page = 1,
                list = listOf("id_empty")
            )
        } else {
            state.copy(
                list = state.list.queryOver()
            )
        }
        dataSource?.invalidate()
        loading.postValue(LoadStatus.FAILURE)
    }

    /**
     * Each call returns a new factory. Every data source it creates replaces the one in
     * dataSource, so only the newest is invalidated.
     */
    fun dataSource() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val ds = object : XPageKeyedDataSource() {
                override fun totalCount() = state.list.size

                // Looks up each key's entry at load time; for id_empty, or any key missing from
                // data, extra is null.
                override fun loadRange(start: Int, count: Int): List<Cell> {
                    return state.list.mapToCell(start, count) {
                        Cell(ItemType.wechatUser, id = it, extra = state.data[it])
                    }
                }
            }
            dataSource = ds
            return ds
        }
    }
}
