/*
 * Keeps a paged list as an ordered list of string ids plus a map from id to item, and the reducers
 * add pages and change the placeholder id at the end. mapToCell turns a slice of the ids into
 * Cells, building placeholder cells itself and asking the caller for every other id. The data
 * source factory serves those slices to the paging library, and toLiveData requests more data when
 * the last loaded cell is the loading placeholder. The adapter helpers give out an adapter whose
 * listener is cleared when the owner's lifecycle is destroyed.
 */
package com.rendalia.tianmi.basic.adapters.paging2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData as toLivePagedList
import androidx.recyclerview.widget.DiffUtil
import com.rendalia.tianmi.basic.adapters.Collections
import com.rendalia.tianmi.tools.Util
import kotlin.math.max
import kotlin.math.min

class Paging2 {

    companion object {


        /**
         * 点击事件
         */
        const val ITEM_CLICKED = "adapter_item_clicked"



        const val PAGE_INITIAL = 1
        const val ID_EMPTY = "id_empty"
        const val ID_MORE_RETRY = "id_more_retry"
        const val ID_ERROR = "id_error"
        const val ID_MORE_LOADING = "id_more_loading"
        const val ID_NO_MORE = "id_no_more"
        /**
         * Items count as the same when type and id match, and contents also compare extra, so a
         * changed extra with an unchanged id rebinds the row instead of removing and inserting it.
         */
        val diff by lazy {
            object : DiffUtil.ItemCallback<Cell>() {
                override fun areItemsTheSame(oldItem: Cell, newItem: Cell): Boolean {
                    return newItem.type == oldItem.type && newItem.id == oldItem.id
                }

                override fun areContentsTheSame(oldItem: Cell, newItem: Cell): Boolean {
                    return newItem.type == oldItem.type && newItem.id == oldItem.id && newItem.extra == oldItem.extra
                }

            }
        }

        /**
         * [ItemTypeProvider] 提供的是每个 item 的 Type
         * Cell当中有一个 Id 字段, 它被用来区分每个 item 的唯一性
         */
        var itemTypeProvider = 1
        /**
         * Shared registry read by SimplePagedListAdapter.onCreateViewHolder; view types with no
         * entry fall back to the base adapter.
         */
        val itemTypeToViewHolderProvider by lazy { mutableMapOf<Int, PagedViewHolderProvider>() }


        /**
         * The five reserved ids map to cells of the base placeholder types, and any other id gives
         * null so mapToCell falls back to the caller's builder.
         */
        fun superProcessCell(itemTypeId: String): Cell? {
            return when (itemTypeId) {
                ID_EMPTY -> Cell(BaseItemType.emptyPlaceHolder, ID_EMPTY)
                ID_MORE_RETRY -> Cell(BaseItemType.retryPlaceHolder, ID_MORE_RETRY)
                ID_ERROR -> Cell(BaseItemType.errorPlaceHolder, ID_ERROR)
                ID_MORE_LOADING -> Cell(BaseItemType.loadingPlaceHolder, ID_MORE_LOADING)
                ID_NO_MORE -> Cell(BaseItemType.noMorePlaceHolder, ID_NO_MORE)
                else -> null
            }
        }

        /**
         * Every create() builds a new data source and passes it to createdInstance so the caller
         * can keep a handle to it; the size and the rows are read from the lambdas at load time.
         */
        fun providePagedListDataSourceFactory(
            totalSize: () -> Int,
            loader: (Int, Int) -> List<Cell>,
            createdInstance: (XPageKeyedDataSource) -> Unit,
        ): DataSource.Factory<Int, Cell> {
            return object : DataSource.Factory<Int, Cell>() {
                override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
                    override fun totalCount(): Int = totalSize()
                    override fun loadRange(start: Int, count: Int): List<Cell> = loader(start, count)
                }.also {
                    createdInstance(it)
                }
            }

        }

        /**
         * A failed first load resets the page and leaves only the empty placeholder, while a
         * failed later load keeps the ids already loaded and ends the list through queryOver.
         */
        fun <T : Any> ListState<T>.reduceOnError(initial: Boolean): ListState<T> {
            return if (initial) {
                this.copy(page = PAGE_INITIAL, list = listOf(ID_EMPTY))
            } else {
                this.copy(list = list.queryOver())
            }
        }

        /**
         * A first load replaces everything: no data gives just the empty placeholder and an empty
         * map, otherwise the page is reset to 1. On a later load, an empty page keeps page and
         * only ends the list, and a non-empty page adds 1 to page and merges the new items into
         * the map.
         */
        inline fun <reified T : Any> ListState<T>.reduceOnNext(initial: Boolean, data: List<T>, crossinline id: (T) -> String): ListState<T> {
            return if (initial) {
                if (data.isEmpty()) {
                    this.copy(page = PAGE_INITIAL, list = listOf(ID_EMPTY), data = mapOf())
                } else {
                    this.copy(
                        PAGE_INITIAL,
                        emptyList<String>().appendData(data) { item -> id(item) },
                        data = data.associateBy { id(it) }
                    )
                }
            } else {
                if (data.isEmpty()) {
                    this.copy(
                        page = page,
                        list = list.queryOver(),
                        data = this.data
                    )
                } else {
                    this.copy(
                        page = page + 1,
                        list = list.appendData(data, id = { item -> id(item) }),
                        data = this.data.toMutableMap().apply { putAll(data.associateBy { id(it) }) }
                    )
                }
            }
        }

        fun List<String>.isDataEmpty() = realDataList().isEmpty()

        /**
         * Works on a new mutable copy and removes only the first occurrence of each placeholder
         * id.
         */
        fun List<String>.realDataList(): List<String> {
            return this.toMutableList().apply {
                remove(ID_EMPTY)
                remove(ID_MORE_RETRY)
                remove(ID_ERROR)
                remove(ID_MORE_LOADING)
                remove(ID_NO_MORE)
            }
        }

        /**
         * The end marker depends on page fullness, for example 5 items against the default
         * pageSize 20 add ID_NO_MORE, while 20 items add ID_MORE_LOADING so the boundary callback
         * can ask for the next page.
         */
        fun <T> List<String>.appendData(data: List<T>, pageSize: Int = 20, id: (T) -> String): List<String> {
            return Collections.addAll(Collections.remove(this, ID_MORE_LOADING), data.map { id(it) }).let {
                if (data.size < pageSize) Collections.add(it, ID_NO_MORE) else Collections.add(
                    it,
                    ID_MORE_LOADING
                )
            }
        }

        inline fun <reified T, K : Any> Map<T, K>.appendData(data: List<K>?, id: (K) -> T): Map<T, K> {
            return if (data == null) this
            else this.toMutableMap().apply { putAll(data.associateBy { id(it) }) }
        }

        fun List<String>.queryOver() = Collections.add(Collections.remove(this, ID_MORE_LOADING), ID_NO_MORE)

        fun List<String>.mapToCell(
            start: Int,
            count: Int,
            childCell: (String) -> Cell
        ): List<Cell> {
            // The range comes from the paging library and is clamped, for example with 25 ids,
            // start 20 and count 20 give safelySubList(20, 25), which is 5 cells.
            return this.safelySubList(max(0, start), min(this.size, start + count))
                .map {
                    superProcessCell(it)
                        ?: childCell(it)
                }
        }

        /**
         * An inverted range or a fromIndex past the last element gives an empty list, and a
         * toIndex beyond size is cut to size.
         */
        fun <T> List<T>.safelySubList(fromIndex: Int, toIndex: Int): List<T> {
            if (fromIndex > toIndex) return emptyList()
            if (fromIndex > this.size - 1) return emptyList()
            when {
                toIndex > this.size -> {
                    return subList(fromIndex, this.size)
                }
                else -> {
                    return subList(fromIndex, toIndex)
                }
            }
        }

        fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(
            cellId: (Value) -> String,
            requestMore: () -> Unit
        ): LiveData<PagedList<Value>> {
            return this.toLivePagedList(20,
                boundaryCallback = object : PagedList.BoundaryCallback<Value>() {
                    override fun onItemAtEndLoaded(itemAtEnd: Value) {
                        // Only the loading placeholder at the end calls requestMore, so lists
                        // ending in no-more, empty or error stop asking.
                        if (ID_MORE_LOADING == cellId(itemAtEnd)) {
                            requestMore()
                        }
                    }
                })
        }

        fun FragmentActivity.pagedListAdapter(
            adapterListener: ((String, Any?) -> Unit)? = null
        ): Lazy<BasePagedListAdapter> {
            return providePagedListAdapterListenerAttachLifecycle(lifecycle, adapterListener)
        }

        fun Fragment.pagedListAdapter(
            adapterListener: ((String, Any?) -> Unit)? = null
        ): Lazy<BasePagedListAdapter> {
            return providePagedListAdapterListenerAttachLifecycle(lifecycle, adapterListener)
        }

        /**
         * A destroyed lifecycle is rejected at once. Setting the listener reads value, which
         * builds the adapter straight away, and the destroy observer later sets the listener back
         * to null.
         */
        private fun providePagedListAdapterListenerAttachLifecycle(lifecycle: Lifecycle, adapterListener: ((String, Any?) -> Unit)? = null): Lazy<BasePagedListAdapter> {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw IllegalStateException()
            }
            return BasePagedListAdapterLazy().also {
                it.value.listener = adapterListener
                Util.observeOnDestroy(lifecycle) {
                    it.value.listener = null
                }
            }
        }
    }



}
