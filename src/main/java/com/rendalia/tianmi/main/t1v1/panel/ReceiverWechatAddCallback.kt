/*
 * Turns an add click in the WeChat dialog into a WeChat request for the shown user, sent through
 * the receiver fragment's user view model.
 */
package com.rendalia.tianmi.main.t1v1.panel

import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.main.addwechat.widgets.WechatBoyAddGirlDialog

class ReceiverWechatAddCallback internal constructor(
    private val fragment: T1v1ReceiverPanelFragment,
    private val data: UserInfo
) : WechatBoyAddGirlDialog.Callback {
    override fun onAddClick() {
        // Skipped only while the activity is finishing; a null activity still lets the request go
        // out.
        if (fragment.activity?.isFinishing == true) {
            return
        }

        fragment.userViewModel.requestSentGetWechat(data.id)
    }
}
