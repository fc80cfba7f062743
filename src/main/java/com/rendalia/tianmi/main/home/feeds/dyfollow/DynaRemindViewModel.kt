/*
 * Builds a paged list of remind messages. A request is handed to runOnStoreThread, fetches a page
 * of 20 items from the api, and folds the result into an immutable DynaRemindState. In that state,
 * list holds string keys in display order and data maps message ids to messages. Marker keys
 * ("id_more_loading", "id_no_more", "id_empty", "id_error") sit in the list beside the message
 * ids. Every state change invalidates the current data source, so the factory builds a fresh one
 * that reads the new state. When an "id_more_loading" cell is reached at the end, the boundary
 * callback starts a non-initial request.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.api
import kotlin.math.max
import kotlin.math.min

class DynaRemindViewModel: ViewModel() {

	var dynaRemindState = DynaRemindState()
	var dynaRemindDataSource: XPageKeyedDataSource? = null
	val loading = MutableLiveData<LoadStatus>()
	/**
	 * Raised at the start of each refresh. Each request captures it so that load-more callbacks
	 * issued before a later refresh can be ignored.
	 */
	private var refreshGeneration = 0

	/**
	 * Single entry point for both refresh (initial true) and load-more (initial false).
	 */
	fun requestDynaRemind(initial: Boolean) {
		runOnStoreThread {
			requesDynaRemindList(initial)
		}
	}

	@WorkerThread
	private fun reducing(initial: Boolean) {
		// initial代表是否是下拉刷新,因此上拉加载和下拉刷新需要分开处理
		if (initial) {
			// 根据初始化加载还是加载更多来设置loading状态
			refreshGeneration++
			dynaRemindState = dynaRemindState.copy(loading = LoadStatus.LOADING)
			loading.postValue(dynaRemindState.loading)
		}
	}

	@WorkerThread
	private fun requesDynaRemindList(initial: Boolean){

		// Drops the request while the current status counts as refreshing according to
		// isRefreshing.
		if (dynaRemindState.loading.isRefreshing()) return
		reducing(initial)
		// Read after reducing, so a refresh captures its own, already incremented generation.
		val generation = refreshGeneration
		// Example: after page 3 has loaded, a load-more asks for page 4, while a refresh always
		// asks for page 1.
		val page = if (initial) 1 else dynaRemindState.page + 1 // 初始化，第一页，不是的话下一页
		val pageSize = 20
		val observable = api.dynamicMessageList(page, pageSize)
			.map(ApiResultMapTransformer())
		val subscribeOnIO = observable.subscribeOnIO()
		val observeOnMainThread = subscribeOnIO.observeOnStore()
		observeOnMainThread.subscribe(object : ObserverAdapter<PageResult<DynamicMessageDto>>() {
			override fun onNext(t: PageResult<DynamicMessageDto>) {
				// A refresh's callbacks always apply. A load-more result is discarded if a refresh
				// started since, for example when it captured 2 but refreshGeneration is now 3.
				if (!initial && generation != refreshGeneration) return
				this@DynaRemindViewModel.reducingResult(initial, t.content ?: listOf())
			}

			override fun onError(e: Throwable) {
				if (!initial && generation != refreshGeneration) return
				this@DynaRemindViewModel.reducingError(initial)
			}
		})
	}

	@WorkerThread
	private fun reducingError(initial: Boolean) {
		// A failed refresh replaces the whole list with the single "id_error" key. A failed
		// load-more keeps the loaded items and swaps the trailing loading marker for "id_no_more".
		dynaRemindState = if(initial) {
			dynaRemindState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
		} else {
			dynaRemindState.copy(list = dynaRemindState.list.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)
		}
		notifyStateInvalidate()
	}

	@WorkerThread
	private fun reducingResult(initial: Boolean, data: List<DynamicMessageDto>) {
		if (initial) {
			if (data.isEmpty())
				// An empty first page shows only "id_empty", with page reset to 1.
				dynaRemindState = dynaRemindState.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
			else {
				// 不足一页时封装id_no_more，否则封装id_more_loading
				dynaRemindState = dynaRemindState.let { state ->
					val isLast = data.size < 20
					state.copy(page = 1, list = data.map { it.id.toString() }.let {
						if (isLast) it.add("id_no_more") else it.add("id_more_loading")
					}, data = state.data.mutablePutAll(data.map { it.id.toString() to it }), loading = LoadStatus.SUCCESS)
				}
			}
		} else {

			// An empty load-more page ends the list with "id_no_more" and leaves page unchanged.
			dynaRemindState = if(data.isEmpty())
				dynaRemindState.copy(list = dynaRemindState.list.remove("id_more_loading").add("id_no_more"))
			else {
				// A non-empty page advances page by one, removes the old marker, appends the new
				// ids, and then appends a fresh "id_more_loading".
				dynaRemindState.run {copy(page = page + 1, list = list.remove("id_more_loading")
					.addAll(data.map { it.id.toString() }).add("id_more_loading"), data = this.data.mutablePutAll(
					data.map { it.id.toString() to it })) }
			}
		}

		notifyStateInvalidate()
	}

	@WorkerThread
	private fun notifyStateInvalidate(){
		// Invalidation makes the paging library call create() again, so the new source reads the
		// updated state.
		dynaRemindDataSource?.invalidate()
		// Posts only when the status differs from the current LiveData value.
		if(loading.value != dynaRemindState.loading) loading.postValue(dynaRemindState.loading)
	}

	private fun dynaRemindDataSourceFactory(): DataSource.Factory<Int, Cell> {
		return object: DataSource.Factory<Int, Cell>(){
			override fun create(): DataSource<Int, Cell> {
				val dataSource = object : XPageKeyedDataSource(){
					// The count includes marker keys as well as message ids.
					override fun totalCount(): Int {
						return dynaRemindState.list.size
					}

					override fun loadRange(start: Int, count: Int): List<Cell> {
						// Bounds are clamped to the list. For example, start 40 with count 20 on a
						// 45-key list reads keys 40 to 44.
						return dynaRemindState.list.safelySubList(max(0, start), min(dynaRemindState.list.size, start + count)).map { key ->
							when {
								else -> {
									// Keys that superProcessCell turns into a cell use that cell.
									// For other keys, a data entry of type 2 becomes REMIND_GIFT,
									// and any other type or a missing entry becomes REMIND_NORMAL.
									superProcessCell(key) ?: let{
										when(dynaRemindState.data[key]?.type) {
											2 -> Cell(ItemType.REMIND_GIFT, key, extra = dynaRemindState.data[key])
											else -> Cell(ItemType.REMIND_NORMAL, key, extra = dynaRemindState.data[key])
										}
									}
								}
							}
						}
					}
				}

				// Keeps the newest source so that notifyStateInvalidate invalidates the one in
				// use.
				dynaRemindDataSource = dataSource
				return dataSource
			}
		}
	}

	val dynaRemindDataSourceFactory = dynaRemindDataSourceFactory().toLiveData(20, boundaryCallback = object: PagedList.BoundaryCallback<Cell>(){
		override fun onItemAtEndLoaded(itemAtEnd: Cell) {
			// Only a trailing loading marker triggers more loading, so lists ending in
			// "id_no_more", "id_empty" or "id_error" stop paging.
			if("id_more_loading" == itemAtEnd.id)
				requestDynaRemind(false)
		}
	})

}
