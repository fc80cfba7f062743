/*
 * Loads one page of PK invites by combining the sent and received lists, 20 per page each, into
 * one ApiResult. That result is mapped through ApiResultMapTransformer, subscribed on IO, and
 * delivered to LivePKViewModelRequestPKMatchingInfoObserver.
 */
package com.rendalia.tianmi.main.see.video.gank

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo
import com.rendalia.tianmi.tools.others.api
import io.reactivex.Observable

internal class LivePKViewModelRequestPKMatchingInfoClosure(
        private val initial: Boolean,
        private val model: LivePKViewModel
) : () -> Unit {

    override fun invoke() {
        // An initial load restarts at page 1; otherwise it asks for the page after the one stored
        // in pkMatchingState.
        val page = if (initial) 1 else model.pkMatchingState.page + 1
        Observable.combineLatest(listOf(api.livePkInviteList(page, 20), api.livePkBeInviteList(page, 20))) {
            val r0 = it[0] as ApiResult<List<PKInviteInfo>>
            val r1 = it[1] as ApiResult<List<PKInviteInfo>>
            ApiResult<List<PKInviteInfo>>().apply {
                if (r0.errcode == 0 && r1.errcode == 0) {
                    errcode = 0
                    data = mutableListOf<PKInviteInfo>().also { list ->
                        list.addAll(r1.data!!.map { info -> info.apply { info.type = "beInvite" } })
                        list.addAll(r0.data!!.map { info -> info.apply { info.type = "inviteOther" } })
                    }
                } else {
                    // If either call failed, the code and message of the first failing one are
                    // kept, so a failure in one list fails the whole page.
                    errcode = if (r0.errcode != 0) r0.errcode else r1.errcode
                    msg = if (r0.errcode != 0) r0.msg else r1.msg
                }
            }
        }
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(LivePKViewModelRequestPKMatchingInfoObserver(model, initial))
    }
}
