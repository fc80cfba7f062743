/*
 * Handles WeChat's answer to a login. onCreate and onNewIntent pass the incoming intent to the
 * SDK, which calls onResp here. A successful auth response sends its code to the view model, and
 * the user info it publishes goes to LoginHelper.loginByWxCode. The observer is attached before
 * the intent is handled, so that result is heard; any other response closes the screen.
 */
package com.rendalia.tianmi.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginHelper
import com.rendalia.tianmi.tools.others.log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's answer to the login request of LoginHelper.loginByWx: the auth code gives the WeChat
 * user (WXEntryViewModel), which logs in.
 */
class WXEntryActivity : PureBaseActivity(), IWXAPIEventHandler {
    /**
     * The view model is bound to this activity and outlives a recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(WXEntryViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.wxUserInfo.observe(this) {
            LoginHelper.loginByWxCode(it)
        }
        // The third argument asks the SDK to check WeChat's signature before handling the intent.
        WXAPIFactory.createWXAPI(this, LoginHelper.WX_APP_ID, true).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the held intent so later reads see WeChat's new answer when this instance is
        // reused.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, LoginHelper.WX_APP_ID, true).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        log("WXEntryActivity onResp ${resp?.errCode}")
        // Only a SendAuth response with ERR_OK carries a code. A cancel, a denial or another
        // response type finishes at once.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            viewModel.requestWxUserInfo(resp.code)
        } else {
            finish()
        }
    }
}
