/*
 * Takes a merged page of invites and sets the hasInvite and hasBeInvite flags by whether the page
 * has any inviteOther or beInvite entries. It then hands the page to reduceResult, and errors go
 * to reduceError.
 */
package com.rendalia.tianmi.main.see.video.gank

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo

internal class LivePKViewModelRequestPKMatchingInfoObserver(
        private val model: LivePKViewModel,
        private val initial: Boolean
) : ObserverAdapter<List<PKInviteInfo>>() {

    override fun onNext(t: List<PKInviteInfo>) {
        // A value is posted only when it differs from the current one, and each flag reflects this
        // page alone.
        if (t.any { it.type == "inviteOther" } && model.hasInvite.value != true) {
            model.hasInvite.postValue(true)
        } else if (t.none { it.type == "inviteOther" } && model.hasInvite.value != false) {
            model.hasInvite.postValue(false)
        }

        if (t.any { it.type == "beInvite" } && model.hasBeInvite.value != true) {
            model.hasBeInvite.postValue(true)
        } else if (t.none { it.type == "beInvite" } && model.hasBeInvite.value != false) {
            model.hasBeInvite.postValue(false)
        }
        model.reduceResult(initial, t)
    }

    override fun onError(e: Throwable) {
        model.reduceError()
    }
}
