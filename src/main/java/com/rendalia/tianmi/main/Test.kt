/*
 * Debug helper that asks for a memberId in an input dialog over the top activity, then calls the
 * chat-up recommendation API with it and reports the result only by toast.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.ChatUpV3Info
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.dialog.TestInputAlertDialog

object Test {

    /**
     * 尝试发送搭讪
     */
    fun sendChatUpCard() {
        // With no activity on top, nothing is shown.
        val top = Activities.get().top ?: return
        TestInputAlertDialog.Builder(top)
            .setTitle("输入memberId")
            .setPositiveButton("发送搭讪", object : TestInputAlertDialog.Callback {
                override fun output(data: String) {
                    // Input that is not an integer, such as "12a" or an empty field, is dropped
                    // silently; "42" sends member 42.
                    val memberId = data.toIntOrNull() ?: return
                    getApi2().privateChatRecommendMemberChatUp(-1, memberId, object : ApiRespListener<ChatUpV3Info>() {
                        override fun onSuccess(t: ChatUpV3Info) {
                            Util.showToast("测试接口[recommendMemberChatUp]发送成功")
                        }

                        override fun onFailure(e: Throwable) {
                            Util.showToast("测试接口发送失败")
                        }
                    })
                }
            })
            .create()
            .show()
    }

}
