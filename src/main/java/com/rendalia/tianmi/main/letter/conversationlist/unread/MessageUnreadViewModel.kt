/*
 * Exposes the repository's loading state, paged cells, unreplied count and system-topped list to
 * the UI, and forwards refresh requests to it.
 */
package com.rendalia.tianmi.main.letter.conversationlist.unread

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.paging2.Cell

class MessageUnreadViewModel(private val repository: MessageUnreplyRepository): ViewModel() {
    /**
     * Each field is read once at construction and keeps the LiveData the repository returned then.
     */
    val loading: LiveData<LoadStatus> = repository.loading
    val dataList: LiveData<PagedList<Cell>> = repository.dataList
    val unReplayCount: LiveData<Int> = repository.unReplayCount
    val dataListWithSysTop: LiveData<PagedList<Cell>> = repository.dataListWithSys

    fun request() {
        repository.request(true)
    }
}
