/*
 * Handles the response to a link apply request for one room. On success it shows a toast, sends a
 * tip to the room's channel naming the current user, and adds the returned applicant to the view
 * model's applying info. On a ServerException with code 4005, it runs failureCallback after the
 * base error handling.
 */
package com.rendalia.tianmi.main.see.video.links

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.link.LinkPersonalBean
import com.rendalia.tianmi.bean.studio.link.convert
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

class LiveLinkMic3ViewModelReqLinkApplyClosure(
    private val roomNo: Int,
    private val viewModel: LiveLinkMic3ViewModel,
    private val failureCallback: () -> Unit,
    val context: Context,
    owner: LifecycleOwner,
) : SimpleObserverAdapter<ApiResult<LinkPersonalBean>>(context, owner) {
    override fun onNext(t: ApiResult<LinkPersonalBean>) {
        showToast(R.string.guest_enrolled_success)

        // The room number, as a string, is used as the IM channel name.
        IMSender.sendChannelMessageTip(
            channel = roomNo.toString(),
            data = "${self().nickName}申请与主播连麦",
            contentColor = "#FFFFFF",
        )

        // Nothing is added when data is null or convert returns null.
        t.data?.convert()?.let {
            viewModel.dealAddApplyingInfo(roomNo, it)
        }
    }

    override fun onError(e: Throwable) {
        // The base handling runs first for every error, including 4005.
        super.onError(e)

        if (e is ServerException) {
            if (e.code == 4005) {
                failureCallback()
            }
        }
    }
}
