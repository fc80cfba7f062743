/*
 * Handles WeChat's answer to a payment. The SDK is built with the app id stored by setTempId and
 * passes the intent to onResp. onResp sends a local broadcast on success and always finishes the
 * screen. The id lives only in a static field, so setTempId must run in the same process before
 * WeChat answers.
 */
package com.rendalia.tianmi.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.others.log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's answer to a pay request: the app id of the order (setTempId, set by the recharge screen
 * when it sends the request) reads the answer; a paid one asks the open recharge screen to refresh
 * the balance.
 */
class WXPayEntryActivity : PureBaseActivity(), IWXAPIEventHandler {
    companion object {
        private var tempId = ""

        fun setTempId(appId: String) {
            tempId = appId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, tempId).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The same handling for an answer that reaches an existing instance.
        WXAPIFactory.createWXAPI(this, tempId).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        log("WXPayEntryActivity onResp ${resp?.errCode}")
        if (resp?.errCode == BaseResp.ErrCode.ERR_OK) {
            // A LocalBroadcastManager broadcast stays in this process; only receivers registered
            // there for this action hear it.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.rendalia.tianmi.actionRefreshAmount"))
        }
        // Runs on every code, so a cancel or a failure just closes the screen.
        finish()
    }
}
