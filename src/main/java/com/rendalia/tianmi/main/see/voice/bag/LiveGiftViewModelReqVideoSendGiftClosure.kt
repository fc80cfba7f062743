/*
 * Observes the result of a video gift-send request. The raw result goes to the caller's callback
 * first, then the model's sending state is set, and the error code decides how the balance and
 * messaging are updated.
 */
package com.rendalia.tianmi.main.see.voice.bag

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.gift.GiftGiveBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.BalanceOperation
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.others.showToast

class LiveGiftViewModelReqVideoSendGiftClosure(
    private val callback: ((ApiResult<GiftGiveBean>) -> Unit),
    private val model: LiveGiftViewModel,
    private val roomNo: Int
) : ObserverAdapter<ApiResult<GiftGiveBean>>() {
    override fun onNext(t: ApiResult<GiftGiveBean>) {
        callback.invoke(t)
        // SUCCESS here only means the request completed; errcode below decides whether the gift
        // went through.
        model.giftSending.value = LoadStatus.SUCCESS

        when (t.errcode) {
            0 -> {
                // On code 0 the returned diamond count replaces the local balance, and the message
                // info is sent on the room's channel.
                AppUserViewModel.get().updateBalance(BalanceOperation.RESET, t.data!!.diamondNum)
                IMSender.sendChannelEncryptedMessage(roomNo, t.data?.msgInfo)
            }
            else -> {
                // Any other code requests the balance again and shows the returned message.
                AppUserViewModel.get().requestBalance()
                showToast(t.msg)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // On a transport error the callback is never invoked; only the sending state becomes
        // FAILURE, after the adapter's default handling.
        model.giftSending.value = LoadStatus.FAILURE
    }
}
