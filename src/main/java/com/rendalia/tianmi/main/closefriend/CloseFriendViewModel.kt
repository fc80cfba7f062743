/*
 * Holds the close-friend list for its screen. The paged list and the loading status both come from
 * one CloseFriendRepository, whose data source is wrapped once, at construction, into LiveData
 * with pages of 20; request asks the repository to load again.
 */
package com.rendalia.tianmi.main.closefriend

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.paging2.Cell

/**
 * 密友: the close friends by intimacy (the first page of 20).
 */
class CloseFriendViewModel(private val repository: CloseFriendRepository) : ViewModel() {

    val loading: LiveData<LoadStatus> = repository.loading

    val dataList: LiveData<PagedList<Cell>> = repository.dataSource().toLiveData(20)

    fun request() {
        repository.request(true)
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Always builds a CloseFriendViewModel with a fresh repository, whatever class is
            // asked for.
            return CloseFriendViewModel(CloseFriendRepository()) as T
        }
    }
}
