/*
 * Packages a gift send as a no-argument function. Invoking it asks the fragment's giftViewModel to
 * send the gift with the fragment's roomOwnerId, roomNo and roomId, which are read at call time.
 * The only reaction to the result is opening the wallet.
 */
package com.rendalia.tianmi.main.see.video.menus

import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity

/**
 * 发送礼物给主播，错误码 4005 时打开钱包页
 *
 * @property gift GiftListBean
 * @property fragment LiveAudiencePanelFragment
 */
internal class LiveAudiencePanelFragmentProcessSendGiftToBroadcasterCheckAndSendGiftClosure(
    val gift: GiftListBean,
    val fragment: LiveAudiencePanelFragment
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            giftViewModel.reqVideoSendGift(
                fragment,
                1,
                gift,
                roomOwnerId,
                roomNo,
                roomId
            ) {
                // Only errcode 4005 acts here; 0 and every other code end with no action.
                if (it.errcode != 0 && it.errcode == 4005) {
                    // requireContext needs the fragment to still be attached when the result
                    // arrives.
                    WalletFunctionActivity.start(
                        fragment.requireContext(),
                        0,
                        "FROM_ROOM_FAST_GIFT"
                    )
                }
            }
        }
    }

}
