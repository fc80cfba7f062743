/*
 * When invoked, fetches the current linking list for one room and unwraps the API result. The call
 * runs on an IO thread and its result is delivered on the main thread. The list is then handed to
 * updateLinkMicList under roomNo.
 */
package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.tools.others.api

internal class LiveLinkMic3ViewModelReqLinkingListRequestClosure(
    private val roomId: Int,
    private val roomNo: Int,
    private val viewModel: LiveLinkMic3ViewModel,
) : () -> Unit {
    override fun invoke() {
        // roomId and roomNo are separate values, and both go into the request parameters as
        // strings.
        api.liveMicLinkingList(
            ApiArgs.get().getLinkingParams(
                roomId.toString(),
                roomNo.toString(),
            )
        ).map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<List<ConnectRoomListBean>>() {
                override fun onNext(t: List<ConnectRoomListBean>) {
                    // Errors reach only ObserverAdapter's default handling, so the view model's
                    // list is left as it was.
                    viewModel.updateLinkMicList(roomNo, t)
                }
            })
    }
}
