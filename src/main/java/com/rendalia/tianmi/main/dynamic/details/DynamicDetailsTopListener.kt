/*
 * Sends the dynamic's header details to the view model on a worker thread. On failure it reduces
 * with null instead, after the base failure handling has run.
 */
package com.rendalia.tianmi.main.dynamic.details

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.tools.Util

class DynamicDetailsTopListener(private val viewModel: DynamicDetailsViewModel) :
    ApiRespListener<DynamicItemBean>() {

    override fun onSuccess(t: DynamicItemBean) {
        Util.runOnWorkThread {
            viewModel.reducingDynamicDetailsTop(t)
        }
    }

    override fun onFailure(e: Throwable) {
        Util.runOnWorkThread {
            super.onFailure(e)
            viewModel.reducingDynamicDetailsTop(null)
        }
    }
}
