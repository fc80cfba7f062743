/*
 * Callback for a gift-sending ApiResult<GiftGiveBean>; its body is empty, so the result is
 * received and not used.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.gift.GiftGiveBean

internal object LiveBackpackDialogFragmentSendClosure : (ApiResult<GiftGiveBean>) -> Unit {
    override fun invoke(it: ApiResult<GiftGiveBean>) {
    }

}
