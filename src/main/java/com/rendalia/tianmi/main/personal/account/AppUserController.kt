package com.rendalia.tianmi.main.personal.account

import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.tools.others.log

/**
 * Copies login fields into a fresh SelfUserInfo; nickName and profilePicture fall back to an empty
 * string and financeLevel to 0 when the login data leaves them null.
 */
private fun convert(loginBeen: LoginDataBean): SelfUserInfo {
    log("AppUserViewModel convert by saveLoginBeen ${loginBeen.nickName}")
    val selfUserInfo = SelfUserInfo()
    selfUserInfo.id = loginBeen.id
    // memberId takes the same value as id, since the login data carries only one identifier.
    selfUserInfo.memberId = loginBeen.id
    selfUserInfo.gender = loginBeen.gender
    selfUserInfo.memberLevel = loginBeen.memberLevel
    selfUserInfo.nickName = loginBeen.nickName ?: ""
    selfUserInfo.phone = loginBeen.phone
    selfUserInfo.profilePicture = loginBeen.profilePicture ?: ""
    selfUserInfo.realNameStatus = loginBeen.realNameStatus
    selfUserInfo.roomNo = loginBeen.roomNo
    selfUserInfo.firstFlag = loginBeen.firstFlag
    selfUserInfo.financeLevel = loginBeen.financeLevel ?: 0
    return selfUserInfo
}
