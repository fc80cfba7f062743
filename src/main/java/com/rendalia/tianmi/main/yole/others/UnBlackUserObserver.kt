/*
 * Handles the server's answer to an unblock request.
 */
package com.rendalia.tianmi.main.yole.others

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.others.showToast

/** As blackUser's: the callback runs only when the server says 0. */
class UnBlackUserObserver(private val callback: () -> Unit) : ObserverAdapter<ApiResult<Any>>() {
    override fun onNext(t: ApiResult<Any>) {
        // Shows a success toast on errcode 0, and the server's own msg otherwise.
        showToast(if (t.errcode == 0) "取消拉黑成功" else t.msg)
        if (t.errcode == 0) callback()
    }
}
