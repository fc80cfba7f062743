/*
 * Keeps the signed-in user's id, token and account flag in memory, backed by the "userInfo"
 * preference file. Getters fill their cache from storage on first use. saveUserSpInfoToken writes
 * both the cache and storage at login. clearUserSpInfo blanks both at logout, writing empty values
 * instead of deleting keys.
 */
package com.rendalia.tianmi.main.personal.account

import android.util.Log

import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite

object SpManager {
    private var userToken: String? = null
    /**
     * Starts as null, so the stored flag is read on first use.
     */
    private var userPureAccount: Int? = null

    private var userId: String? = null
    private var userAgoraToken: String? = null

    const val spFolder = "userInfo"

    /**
     * Without the JvmName, the property getter would have the same JVM signature as getUToken()
     * and the two would clash.
     */
    @get:JvmName("uTokenValue")
    val uToken: String get() = getUToken()

    fun getUToken(): String {
        // Any non-null cached value, including the "" set by clearUserSpInfo, is returned without
        // reading storage.
        if (userToken != null) return userToken ?: ""
        userToken = spReadString("token", spFolder)
        return userToken ?: ""
    }

    fun getUId(): String {
        // Unlike the token, an empty cached id is not trusted, so after logout each call reads
        // storage again.
        if (userId?.isNotEmpty() == true) return userId ?: ""
        userId = spReadString("uid", spFolder)
        return userId ?: ""
    }

    fun isPureAccount(): Boolean {
        if (userPureAccount != null) return userPureAccount == 1
        // A missing key reads as 0, so only a stored 1 counts as a pure account.
        userPureAccount = spReadInt("isPureAccount", 0, spFolder)
        return userPureAccount == 1
    }

    /**
     * 用户登出时清除登陆信息
     */
    fun clearUserSpInfo() {
        // The cache is set to empty values rather than null, so getUToken and isPureAccount return
        // these directly without rereading storage.
        userId = ""
        userToken = ""
        userAgoraToken = ""
        userPureAccount = 0
        spWrite("phone", "", spFolder)
        spWrite("uid", "", spFolder)
        spWrite("token", "", spFolder)
        spWrite("registerType", "", spFolder)
        spWrite("isPureAccount", 0, spFolder)
        // Also resets sysVersion in the separate "sysConfig" file to 0.
        spWrite("sysVersion", 0, "sysConfig")
        log("appUser internalSet null by logout")
        AppUserViewModel.get().set(null)
    }

    /**
     * 用户登录成功时保存登陆信息
     */
    fun saveUserSpInfoToken(loginBeen: LoginDataBean) {
        Log.e("XXX", "saveUserSpInfo====")
        userId = loginBeen.id.toString()
        userToken = loginBeen.token.toString()
        // A null pureAccount is both cached and stored as 0, which isPureAccount reads as false.
        userPureAccount = loginBeen.pureAccount ?: 0
        spWrite("uid", loginBeen.id.toString(), spFolder)
        spWrite("token", loginBeen.token.toString(), spFolder)
        spWrite("phone", loginBeen.phone ?: "", spFolder)
        spWrite("firstShowTeens", loginBeen.firstFlag.toString(), spFolder)
        spWrite("registerType", loginBeen.registerType ?: "0", spFolder)
        spWrite("isPureAccount", loginBeen.pureAccount ?: 0, spFolder)
        // These two entries are blanked without the userInfo folder argument, unlike the keys
        // above.
        spWrite("sp_login_phone", "")
        spWrite("sp_login_sms_code", "")
        // The account config is decoded and passed to AppConfigs only when the login data carries
        // one.
        loginBeen.sysAccountConfig?.let {
            val accountConfig = CryptEncryptUtils.decodeConfig(it)
            log("login startInitSys $accountConfig")
            AppConfigs.get().saveAccountConfig(accountConfig)
        }

    }
}
