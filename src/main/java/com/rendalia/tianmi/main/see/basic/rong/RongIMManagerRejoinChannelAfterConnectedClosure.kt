/*
 * Reconnects RongIMClient with a token and, once connected, rejoins the channel through
 * RongIMManager.joinChannel. The retry count and callback are forwarded unchanged. On token
 * rejection or any connect error it only logs and clears the cached token, so on those paths
 * joinChannel and the callback are not reached.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.tools.others.spWrite
import io.rong.imlib.RongIMClient

internal class RongIMManagerRejoinChannelAfterConnectedClosure(
        private val channel: String,
        private val retryTime: Int,
        private val callback: () -> Unit
) : (String) -> Unit {

    override fun invoke(token: String) {
        RongIMManager.logger.i("rejoinChannelAfterConnected $channel")
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userid: String) {
                RongIMManager.logger.i("rejoinChannelAfterConnected onSuccess $userid")
                // retryTime is passed on as given; this closure never increments it.
                RongIMManager.joinChannel(channel, retryTime, callback)
            }

            override fun onTokenIncorrect() {
                RongIMManager.logger.i("rejoinChannelAfterConnected onTokenIncorrect")
                spWrite("rong_cloud_token", "", "rong")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                RongIMManager.logger.i("rejoinChannelAfterConnected onError $channel errorCode ${errorCode.value} ${errorCode.message}")
                // Connect errors clear the cached token just as a rejected token does.
                spWrite("rong_cloud_token", "", "rong")
            }
        })
    }
}
