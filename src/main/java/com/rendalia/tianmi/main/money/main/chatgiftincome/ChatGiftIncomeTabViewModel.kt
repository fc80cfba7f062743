/*
 * Exposes the repository's state as a paged list and reports the status of each initial load for a
 * month. Requesting a month starts an initial repository load. When the "id_more_loading" cell is
 * reached at the end of the loaded list, the next page of the last requested month is fetched.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.tools.others.runOnUIThread

class ChatGiftIncomeTabViewModel(private val repository: ChatGiftIncomeTabRepository): ViewModel() {

    val dataList: LiveData<PagedList<Cell>> = repository.dataSource()
            .toLiveData(
                    pageSize = 20,
                    boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                            // Only the loading marker triggers another page; "id_no_more" and
                            // "id_empty" request nothing.
                            when (itemAtEnd.id) {
                                "id_more_loading" -> {
                                    repository.request(
                                            initial = false,
                                            month = lastMonth
                                    )
                                }
                            }
                        }

                    }
            )

    private val _loading = MutableLiveData<LoadStatus>()

    val loading: LiveData<LoadStatus>
        get() = _loading

    /**
     * Lets end-of-list requests reuse the month of the latest initial load.
     */
    private var lastMonth: String? = null

    fun request(month: String?) {
        if (month == null) {
            return
        }
        _loading.value = LoadStatus.LOADING
        lastMonth = month
        repository.request(
                initial = true,
                month = month
        ) {
            // LiveData's value setter must run on the main thread, so the result is posted there;
            // only initial loads update this status.
            runOnUIThread {
                _loading.value = if (it) LoadStatus.SUCCESS else LoadStatus.FAILURE
            }
        }
    }
}
