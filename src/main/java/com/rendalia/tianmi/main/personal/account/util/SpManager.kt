/*
 * Keeps the user id and token cached in memory and backed by the "userInfo" preferences.
 * saveUserSpInfo fills both layers at login, the getters load the cache lazily, and
 * clearUserSpInfo blanks both layers on logout.
 */
package com.rendalia.tianmi.main.personal.account.util

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite

object SpManager {
    const val spFolder = "userInfo"
    private var userToken: String? = null
    private var userId: String? = null
    private var userAgoraToken: String? = null

    @get:JvmName("uTokenValue")
    val uToken: String get() = getUToken()

    /**
     * On a null cache this reads "token" and caches it. After logout the cache holds "", so it
     * returns "" without reading preferences until the next login.
     */
    fun getUToken() = userToken ?: spReadString("token", spFolder).also { userToken = it } ?: ""

    /**
     * Unlike getUToken, an empty cache also counts as missing, so after logout the "uid" entry is
     * reread, and that entry is also "".
     */
    fun getUId() = when {
        userId.isNullOrEmpty() -> spReadString("uid", spFolder).also { userId = it } ?: ""
        else -> userId ?: ""
    }

    /**
     * 退出登录, 清除sp数据
     */
    fun clearUserSpInfo() {
        SharedPreferencesUtils.getInstance().clearUser()
        userId = ""
        userToken = ""
        userAgoraToken = ""
        spWrite("uid", "", spFolder)
        spWrite("token", "", spFolder)
        spWrite("rongCloudToken", "", spFolder)
        spWrite("registerType", "", spFolder)
        AppUserViewModel.get().set(null)
        spWrite("sysVersion", 0, "sysArgs")
        spWrite("remind_permission", false, "push")
        SharedPreferencesUtils.getInstance().putString("ANCHOR_COVER", "")
    }

    /**
     * login, save user data to sp
     */
    fun saveUserSpInfo(loginBeen: LoginDataBean) {
        // The caches are set alongside preferences so the getters return the new values
        // immediately.
        userId = loginBeen.id.toString()
        userToken = loginBeen.token.toString()
        spWrite("uid", loginBeen.id.toString(), spFolder)
        spWrite("token", loginBeen.token.toString(), spFolder)
        spWrite("rongCloudToken", loginBeen.rongCloudToken.toString(), spFolder)
        spWrite("phone", loginBeen.phone ?: "", spFolder)
        spWrite("firstShowTeens", loginBeen.firstFlag.toString(), spFolder)
        // A null registerType is stored as "0", and a null phone is stored as "".
        spWrite("registerType", loginBeen.registerType ?: "0", spFolder)
        // The config is decoded and saved the same way as in LoginUtils.requireSysConfigs.
        loginBeen.sysAccountConfig?.let {
            val bean = CryptEncryptUtils.decodeConfig(it)
            log("login startInitSys $bean")
            AppConfigs.get().saveAccountConfig(bean)
        }
    }
}
