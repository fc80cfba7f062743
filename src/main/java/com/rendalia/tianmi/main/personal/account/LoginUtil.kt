/*
 * Passes token and logout calls on to SpManager and LoginUtils, and asks the server for the user's
 * info to learn their gender.
 */
package com.rendalia.tianmi.main.personal.account

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ApiService2
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self

/**
 * The session: the saved token (SpManager) and logout (LoginUtils) under one name.
 */
object LoginUtil {
    /**
     * Given another JVM name so its getter doesn't clash with getUToken below. Both read the store
     * on each call.
     */
    @get:JvmName("uTokenValue")
    val uToken: String get() = SpManager.getUToken()

    fun getUToken() = SpManager.getUToken()

    fun clearUserSpInfo() = SpManager.clearUserSpInfo()

    fun logout() = LoginUtils.logout()

    /**
     * 向服务器请求用户的真实性别
     *
     * 回调 (gender, 用户资料); 请求失败时回调 -1 与本地用户
     */
    fun requestUserRealGender(api2: ApiService2, userId: Int, callback: (code: Int, user: SelfUserInfo) -> Unit) {
        // Logs the requested userId before the call is made.
        log("LoginUtil requestUserRealGender userId $userId")
        api2.selfInfo(userId, object : ApiRespListener<SelfUserInfo>() {
            override fun onSuccess(t: SelfUserInfo) {
                // Success passes the server's gender along with its user; callers can spot failure
                // only by the -1.
                callback(t.gender, t)
            }

            override fun onFailure(e: Throwable) {
                // The user passed here is the local self(), not anything sent by the server.
                callback(-1, self())
            }
        })
    }
}
