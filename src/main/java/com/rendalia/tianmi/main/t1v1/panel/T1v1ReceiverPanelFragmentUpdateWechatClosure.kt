/*
 * Click handler that opens the WeChat add dialog for the given user, showing their id and profile
 * picture.
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.view.View

import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.main.addwechat.widgets.WechatBoyAddGirlDialog

internal class T1v1ReceiverPanelFragmentUpdateWechatClosure(
    private val data: UserInfo,
    private val fragment: T1v1ReceiverPanelFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A new dialog is built on each click; its add click goes to ReceiverWechatAddCallback,
        // which sends the request through the receiver fragment.
        WechatBoyAddGirlDialog.Builder(it.context)
            .set(data.id, data.profilePicture)
            .setCallback(ReceiverWechatAddCallback(fragment, data))
            .create()
            .show()
    }
}
