/*
 * Checks both response paths. On the Rx path, ApiResultMapTransformer hands data to onNext when
 * the code is 0. On api2's listener path, a non-zero code becomes a ServerException whose code and
 * tip reach onFailure.
 */
package com.rendalia.tianmi.basic.api

import android.content.Context
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.testing.AppTest
import com.rendalia.tianmi.tools.others.api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server's envelope as both clients read it: code 0 unwraps data, any other code is a ServerException. */
class ApiEnvelopeTest : AppTest() {

    @Test fun codeZeroUnwrapsData() {
        loginAs()
        var user: SelfUserInfo? = null
        // Subscribed on the IO scheduler and observed on main; waitUntil polls until onNext has
        // set the user.
        api.selfInfo(10001).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<SelfUserInfo>() { override fun onNext(t: SelfUserInfo) { user = t } })
        assertTrue(waitUntil { user != null })
        assertEquals("小明", user!!.nickName)
        assertEquals(1, user!!.gender)
    }

    @Test fun nonZeroCodeReachesOnFailureWithServerCodeAndMessage() {
        var error: Throwable? = null
        var succeeded = false
        // A wrong sms code sent with no login first; the server answers with code 1001.
        api2.loginByPhoneSmsCode("13800000001", "000000", 1, listener = object : ApiRespListener<LoginDataBean>() {
            override fun onSuccess(t: LoginDataBean) { succeeded = true }
            override fun onFailure(e: Throwable) { error = e }
        })
        assertTrue(waitUntil { error != null })
        assertEquals(1001, (error as ServerException).code)
        assertEquals("验证码错误", (error as ServerException).respTip)
        // onSuccess never ran for the failed call.
        assertTrue(!succeeded)
    }

    }
