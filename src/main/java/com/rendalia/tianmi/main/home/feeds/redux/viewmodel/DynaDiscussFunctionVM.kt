/*
 * Loads a dynamic's comments page by page and exposes them as a PagedList built from in-memory
 * state. reqDynamicComment moves to the store thread, fetches a page on the IO scheduler and
 * returns the reply to the store thread. The reducers there replace dynamicCommentState with a
 * copy that holds ordered string ids, a map from id to comment, and placeholder ids. Each result
 * or error invalidates the current data source, so Paging rebuilds it from the new state. The
 * boundary callback asks for the next page once the more-loading placeholder is reached.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.main.home.feeds.redux.DynaStorePageKeyedDataSource
import com.rendalia.tianmi.main.home.feeds.redux.DynammicUWrapper
import com.rendalia.tianmi.main.home.feeds.redux.ItemType
import com.rendalia.tianmi.main.home.feeds.redux.transformDefaultUWrapper
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

@Deprecated("没有使用？")
class DynaDiscussFunctionVM(val dynamicId: Int) : ViewModel() {

  /**
   * Load status for the view, posted by reducing and by notifyStateInvalidate when it changes.
   */
  val loading = MutableLiveData<LoadStatus>()

  /**
   * The reducers replace this with copies, and the data source reads its list and data on every
   * load.
   */
  var dynamicCommentState = DynamicCommentState()

  /**
   * Holds the source the factory created most recently, so notifyStateInvalidate can invalidate
   * it; null until Paging first creates one.
   */
  var dynamicCommentSource: DynaStorePageKeyedDataSource? = null

  /**
   * Page size 20 matches the pageSize sent to the API, and Paging calls the factory again after
   * every invalidation.
   */
  val dynamicComment: LiveData<PagedList<DynammicUWrapper>> = this.dynamicCommentDataSource().toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<DynammicUWrapper>() {

    // the "more loading" placeholder reaching the end triggers the next page
    override fun onItemAtEndLoaded(itemAtEnd: DynammicUWrapper) {
      if ("id_more_loading" == itemAtEnd.id) {
        reqDynamicComment(false)
      }
    }
  })

  /**
   * Called by views and by the boundary callback: true reloads from page 1, false asks for the
   * next page.
   */
  fun reqDynamicComment(initial: Boolean) {
    runOnStoreThread {
      getCommendList(initial)
    }
  }

  private fun getCommendList(initial: Boolean) {

    // Skips the request while the status counts as refreshing per isRefreshing; of the two kinds
    // of load, only an initial load sets LOADING.
    if (dynamicCommentState.loading.isRefreshing()) {
      return
    }

    reducing(initial)

    // An initial load asks for page 1 and a load-more for the page after the last one reduced.
    api.dynamicCommentList(ApiArgs.get().createBaseDynamicRB(dynamicId).add("pageNo", "${if (initial) 1 else dynamicCommentState.page + 1}").add("pageSize", "20").build()).subscribeOnIO().observeOnStore().subscribe(object : ObserverAdapter<ApiResult<PageResult<DynamicComment>>>() {
      override fun onNext(t: ApiResult<PageResult<DynamicComment>>) {
        super.onNext(t)
        // A null data field is passed on and treated as an empty page.
        reducingResult(initial, t.data)
      }

      override fun onError(e: Throwable) {
        super.onError(e)
        reducingError(initial)
      }

    })
  }


  private fun reducing(initial: Boolean) {
    when (initial) {
      true -> {
        dynamicCommentState = dynamicCommentState.copy(loading = LoadStatus.LOADING)
        loading.postValue(dynamicCommentState.loading)
      }
      false -> {
      }
    }
  }

  private fun reducingResult(initial: Boolean, itemList: PageResult<DynamicComment>?) {

    // A null result or null content becomes an empty list.
    val datalist = itemList?.content.orEmpty()
    when (initial) {
      // An empty first page shows only the "id_empty" marker.
      true -> when (datalist.isEmpty()) {
        true -> {
          dynamicCommentState = dynamicCommentState.copy(page = 1,
              list = listOf("id_empty"),
              loading = LoadStatus.SUCCESS)
        }
        false -> {
          // For example, 20 comments give 20 ids plus "id_more_loading", while 7 comments give 7
          // ids plus "id_no_more_comment".
          val noMoreData = datalist.size < 20
          dynamicCommentState = dynamicCommentState.copy(
              page = 1,
              list = when (noMoreData) {
                true -> datalist.map { it.id.toString() }.add("id_no_more_comment")
                false -> datalist.map { it.id.toString() }.add("id_more_loading")
              },
              data = dynamicCommentState.data.mutablePutAll(datalist.map { it.id.toString() to it }),
              loading = LoadStatus.SUCCESS
          )
        }
      }
      // An empty later page swaps the loading placeholder for the end marker and leaves page
      // unchanged.
      false -> when (datalist.isEmpty()) {
        true -> {
          dynamicCommentState = dynamicCommentState.copy(list = dynamicCommentState.list.remove("id_more_loading").add("id_no_more_comment"))
        }
        false -> {
          // Drops the placeholder and appends the new ids; for example, page 1 becomes 2 after a
          // non-empty reply to pageNo 2.
          dynamicCommentState = dynamicCommentState.copy(page = dynamicCommentState.page + 1,
              list = dynamicCommentState.list.remove("id_more_loading").addAll(datalist.map { it.id.toString() }),
              data = dynamicCommentState.data.mutablePutAll(datalist.map { it.id.toString() to it })
          )
        }
      }
    }

    // Invalidation makes Paging recreate the source from the new state.
    notifyStateInvalidate()

  }


  private fun reducingError(initial: Boolean) {
    dynamicCommentState = when (initial) {
      true -> {
        // A failed first load replaces the whole list with the single "id_error" marker.
        dynamicCommentState.copy(list = listOf("id_error"),
            loading = LoadStatus.FAILURE)
      }
      false -> {
        // A failed later page keeps the ids already loaded and appends "id_no_more".
        dynamicCommentState.copy(list = dynamicCommentState.list.add("id_no_more"),
            loading = LoadStatus.FAILURE)
      }
    }

    notifyStateInvalidate()
  }

  private fun dynamicCommentDataSource(): DataSource.Factory<Int, DynammicUWrapper> {
    return object : DataSource.Factory<Int, DynammicUWrapper>() {
      override fun create(): DataSource<Int, DynammicUWrapper> {

        return object : DynaStorePageKeyedDataSource() {
          override fun totalCount(): Int {
            return dynamicCommentState.list.size
          }

          override fun loadRange(startPosition: Int, loadCount: Int): List<DynammicUWrapper> {
            return dynamicCommentState.list.run {
              // Clamps the window to the list; for example, start 15 with count 20 on 21 ids reads
              // indexes 15 to 20.
              safelySubList(max(0, startPosition), min(size, startPosition + loadCount))
            }.map {
              // Ids that transformDefaultUWrapper returns null for become comment items looked up
              // in data, so commentItem can be null.
              transformDefaultUWrapper(it) ?: DynammicUWrapper(itemType = ItemType.dynamicCommentType, id = it, commentItem = dynamicCommentState.data[it])
            }
          }
        }.also {
          // Records the new source so later invalidations reach the current one.
          dynamicCommentSource = it
        }
      }
    }
  }

  private fun notifyStateInvalidate() {
    dynamicCommentSource?.invalidate()
    // Posts only when the status differs from the LiveData's current value.
    if (loading.value != dynamicCommentState.loading) {
      loading.postValue(dynamicCommentState.loading)
    }
  }

}
