/*
 * Exposes the add-WeChat request list and its load status to the UI, with data and actions both
 * handled by the repository. dataList pages cells keyed by their id, and accept or refuse forward
 * an item's applyId.
 */
package com.rendalia.tianmi.main.addwechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.toLiveData
import com.rendalia.tianmi.bean.WechatApplyInfo

class WechatStateViewModel(private val repository: WechatStateRepository): ViewModel() {
    val loading: LiveData<LoadStatus> = repository.loading
    val dataList: LiveData<PagedList<Cell>> = repository.dataSource().toLiveData({ it.id }) {
        repository.request(false)
    }
    fun request() = repository.request(true)

    fun requestAccept(data: WechatApplyInfo?) {
        // A null item or a null applyId returns without calling the repository.
        val applyId = data?.applyId ?: return
        repository.requestAccept(applyId)
    }

    fun requestRefuse(data: WechatApplyInfo?) {
        val applyId = data?.applyId ?: return
        repository.requestRefuse(applyId)
    }
}
