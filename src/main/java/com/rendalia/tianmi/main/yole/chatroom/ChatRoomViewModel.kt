/*
 * Joins the chat square through the API and maps the reply with ApiResultMapTransformer. The
 * request runs on the IO scheduler and the result is delivered on the main thread. The returned
 * chatRoomNo is then passed to the callback.
 */
package com.rendalia.tianmi.main.yole.chatroom

import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.conversation.ChatRoomJoinBean
import com.rendalia.tianmi.tools.others.api

class ChatRoomViewModel : ViewModel() {
    fun joinChatSquare(callback: (String) -> Unit) {
        api.joinChatSquare()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ChatRoomJoinBean>() {
                // The callback runs only from onNext, so it is never invoked when the request
                // fails.
                override fun onNext(t: ChatRoomJoinBean) {
                    callback(t.chatRoomNo)
                }
            })
    }
}
