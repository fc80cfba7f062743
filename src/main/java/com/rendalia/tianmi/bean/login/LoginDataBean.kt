/*
 * Holds the user profile and session data returned by login. Gson fills it from JSON, where the
 * key "awardList" maps to rewardList, and it is Serializable so it can be passed between
 * components. The companion converts to and from SelfUserInfo using only ten shared fields. A
 * round trip therefore drops token, sign, rewards and other login-only fields.
 */
package com.rendalia.tianmi.bean.login

import com.rendalia.tianmi.bean.AccountSignatureBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON then keep these values, for example feedbackFlag stays 1.
 */
data class LoginDataBean(
    var gender: Int = 0,
    var id: Int = 0,
    var nickName: String? = null,
    var phone: String? = null,
    var profilePicture: String? = null,
    var memberLevel: Int = 0,
    var roomNo: Int = 0,
    var sign: String? = null,
    var realNameStatus: Int = 0,
    var superMember: Int = 0,
    var token: String? = null,
    var firstFlag: Int = 0,
    var vipLevel: Int = 0,
    var financeLevel:Int?=0,
    var registerType:String?="0",
    var pureAccount: Int? = 0,
    var sysAccountConfig: AccountSignatureBean? = null,
    var rongCloudToken: String? = null,
    val pureBagFlag: Int = 0,
    val awardGold: Int = 0,
    @SerializedName(value = "awardList")
    var rewardList: List<RewardBean>? = null,
    val channelSource: String = "",
    val feedbackFlag: Int = 1
) : Serializable {
    companion object {
        /**
         * Turns null nickName or profilePicture into "" and null financeLevel into 0, while phone
         * stays nullable.
         */
        fun convert(data: LoginDataBean): SelfUserInfo {
            return SelfUserInfo(
                id = data.id,
                gender = data.gender,
                nickName = data.nickName ?: "",
                phone = data.phone,
                profilePicture = data.profilePicture ?: "",
                memberLevel = data.memberLevel,
                roomNo = data.roomNo,
                realNameStatus = data.realNameStatus,
                firstFlag = data.firstFlag,
                financeLevel = data.financeLevel?:0
            )
        }

        /**
         * Copies the same ten fields back, and all other fields get constructor defaults, for
         * example token null and registerType "0".
         */
        fun from(data: SelfUserInfo): LoginDataBean {
            return LoginDataBean(
                id = data.id,
                gender = data.gender,
                nickName = data.nickName,
                phone = data.phone,
                profilePicture = data.profilePicture,
                memberLevel = data.memberLevel,
                roomNo = data.roomNo,
                realNameStatus = data.realNameStatus,
                firstFlag = data.firstFlag,
                financeLevel = data.financeLevel
            )
        }
    }
}
