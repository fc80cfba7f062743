/*
 * Passes the repository's LiveData streams to the UI and forwards request calls to it. Loading is
 * derived from a pair of refresh states in the repository and is true while either one is
 * refreshing. Factory builds the ViewModel with a new BestFriendRankRepository, so each
 * factory-created instance owns its own repository.
 */
package com.rendalia.tianmi.main.closefriend.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.rendalia.tianmi.basic.adapters.paging2.Cell
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.BestFriendsRankListInfo

class BestFriendRankViewModel(private val repository: BestFriendRankRepository) : ViewModel() {

    val selfInfo: LiveData<BestFriendsRankListInfo> = repository.selfInfo
    val ruleContent: LiveData<String> = repository.ruleContent
    val loading: LiveData<Boolean> = Transformations.map(repository.loading) {
        it.first.isRefreshing() || it.second.isRefreshing()
    }

    val dataList: LiveData<PagedList<Cell>> = repository.dataList

    fun request() {
        repository.request()
    }

    class Factory() : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return BestFriendRankViewModel(BestFriendRankRepository()) as T
        }
    }

}
