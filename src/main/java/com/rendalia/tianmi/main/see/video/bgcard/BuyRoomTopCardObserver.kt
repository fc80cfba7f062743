/*
 * Logs each buy-card response and hands it unchanged to the given callback; results are not
 * unwrapped, so error codes reach the callback too.
 */
package com.rendalia.tianmi.main.see.video.bgcard

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.tools.others.log

class BuyRoomTopCardObserver(
    private val callback: ((ApiResult<EncryptedInfo>) -> Unit),
    private val context: Context,
    private val owner: LifecycleOwner
) : SimpleObserverAdapter<ApiResult<EncryptedInfo>>(context, owner) {
    override fun onNext(t: ApiResult<EncryptedInfo>) {
        log("曝光卡==购买成功==发送IM")
        callback.invoke(t)
    }
}
