/*
 * A ViewModel with no state: each call to inviteQrCodeUrl issues a new request, and the caller's
 * callback is the only place the result lands.
 */
package com.rendalia.tianmi.main.home.profile

import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.ShareInvitationBean

/**
 * 邀请分享：请求二维码地址，成功或失败都回调(失败时为 null)。
 */
class ShareInvitationModel : ViewModel() {
    fun inviteQrCodeUrl(callback: (ShareInvitationBean?) -> Unit) {
        api2.inviteQrCodeUrl(object : ApiRespListener<ShareInvitationBean>() {
            override fun onSuccess(t: ShareInvitationBean) = callback(t)
            override fun onFailure(e: Throwable) = callback(null)
        })
    }
}
