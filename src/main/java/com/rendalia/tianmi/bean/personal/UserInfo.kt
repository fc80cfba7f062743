/*
 * Holds a user's profile as returned for display and adds three computed views over it: a flag for
 * whether the "understand" details are all blank, hobbies interleaved across categories, and a
 * formatted birthday. The computed properties rebuild their result on every read and store
 * nothing. Companion factories build partial instances from a live-room message user, the current
 * user, group members, group cards or bare fields, and leave all other properties at their
 * defaults.
 */
package com.rendalia.tianmi.bean.personal

import com.rendalia.tianmi.bean.UserHobbyInfo
import com.rendalia.tianmi.bean.UserHobbyListInfo
import com.rendalia.tianmi.bean.UserLabelInfo
import com.rendalia.tianmi.bean.group.GroupDetailInfo
import com.rendalia.tianmi.bean.group.GroupMemberInfo
import com.rendalia.tianmi.bean.groupchat.GroupUserCardBean
import com.rendalia.tianmi.main.live.message.LiveMessage
import com.rendalia.tianmi.main.personal.profile.userinfo.album.Pic
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util
import kotlin.math.max

/**
 * Every property has a default, so factories can pass only the fields they know. The remaining
 * numbers default to 0, most strings to null, and headImages and infoTopPhoto to empty lists.
 */
data class UserInfo(
    var id: Int = 0,
    var memberId: Int = 0,
    var roomNo: Int? = null,
    var age: Int = 0,
    var nickName: String? = null,
    var profilePicture: String? = null,
    var gender: Int = 0,
    var financeLevel: Int = 0,
    var memberLevel: Int = 0,
    var videoPrice: Int = 0,
    var voicePrice: Int = 0,
    var isFollowMember: Int = 0,
    var blackT2u: Int = 0,
    var onlineStatus: Int = 0,
    val hobbyList: List<UserHobbyListInfo>? = null,
    val labels: List<UserLabelInfo>? = null,
    var memberDescribe: String? = null,
    var birthday: String? = null,
    var currentResidence: String? = null,
    var headImages: List<Pic>? = ArrayList(),
    var city: String? = null,
    var constellation: String? = null,
    var height: Int = 0,
    var job: String? = null,
    var phone: String? = null,
    var province: String? = null,
    var weight: Int = 0,
    var homeTown: String? = null,
    var livingSituation: String? = null,
    var attractivePart: String? = null,
    var moodState: String? = null,
    var marriageBefore: String? = null,
    var acceptAppointment: String? = null,
    val monthSalary: String? = null,
    val hasCar: String? = null,
    val hasHouse: String? = null,
    val loginSystem: Int? = null,
    val intimacyScore: Float? = null,
    val chatUpStatus: Int = 0,
    val realPersonStatus: Int = 0,
    val videoHarassStatus: Int = 0,
    val voiceHarassStatus: Int = 0,
    val vipFlag: Int = 0,
    val infoTopPhoto: List<UserInfoPhoto> = ArrayList(),
    val headframeUrl: String? = null,
    val headframeUrlList: List<String>? = null,
    val anchorType: Int = 0,
    val peText: String? = null,
    val familyInfo: GroupDetailInfo? = null,
    val matchEnable: Int? = 0,
    val nobleLevel: Int? = 0,
    val fakeRecommendEnable: Int? = 0,
    val superFateTag: Int? = 0,
    var voiceSignature: String? = null,
    var voiceSignatureStatus: Int? = null,
    var wechatState: Int = 0
) {

    // True only when homeTown, attractivePart, marriageBefore, acceptAppointment and moodState are
    // all null or empty, so a single filled field makes it false.
    val isUnderstandVis: Boolean
        get() = homeTown.isNullOrEmpty() && attractivePart.isNullOrEmpty() && marriageBefore.isNullOrEmpty() && marriageBefore.isNullOrEmpty() && acceptAppointment.isNullOrEmpty() && moodState.isNullOrEmpty()

    // Interleaves hobbies of all categories: first item of each category, then second, and so on
    val hobbyDataList: List<UserHobbyInfo>
        get() {
            // Example for the interleaving: categories [a,b,c], [d] and [e,f] give maxCount 3 and
            // the result a,d,e,b,f,c.
            var maxCount = 0
            val dataList: MutableList<UserHobbyInfo> = ArrayList()
            val hobbyDataList: MutableList<List<UserHobbyInfo>> = ArrayList()
            // A null outer list yields an empty result. A null inner list counts as an empty
            // category so it keeps its slot without adding items.
            for (info in hobbyList ?: emptyList()) {
                // This local shadows the class's hobbyList property and refers to one category's
                // items.
                val hobbyList = info.hobbyList
                maxCount = max(maxCount, hobbyList?.size ?: 0)
                hobbyDataList.add(hobbyList ?: emptyList())
            }
            for (i in 0 until maxCount) {
                for (hobbyInfoList in hobbyDataList) {
                    // Shorter categories are skipped once they run out, so no index goes past a
                    // list's end.
                    if (i < hobbyInfoList.size) {
                        dataList.add(hobbyInfoList[i])
                    }
                }
            }
            return dataList
        }

    // birthday is read as a numeric timestamp string and shown as yyyy-MM-dd.
    val birthdayDesc: String
        get() {
            if (birthday.isNullOrEmpty()) {
                return ""
            }
            var result = ""
            try {
                // Non-numeric text throws NumberFormatException, and the catch leaves the result
                // empty. A null from timeDesc also becomes an empty string.
                birthday?.toLong()?.let { result = TimeDateUtil.timeDesc(it, "yyyy-MM-dd") ?: "" }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    companion object {

        /**
         * A null message returns null. Only memberId, name, avatar, levels, gender and age are
         * copied.
         */
        fun parseByLiveIM(data: LiveMessage.UserInfo?): UserInfo? {
            return data?.let {
                UserInfo(memberId = data.memberId, nickName = data.nickName, profilePicture = data.avatar, financeLevel = data.financeLevel, memberLevel = data.memberLevel, gender = data.gender, age = data.age)
            }
        }

        fun parseBySelf(): UserInfo {
            // Inside run, id and the other names refer to the object Util.self() returns. Its id
            // becomes memberId.
            return Util.self().run {
                UserInfo(memberId = id, nickName = nickName, profilePicture = profilePicture, financeLevel = financeLevel, memberLevel = memberLevel, gender = gender, age = age)
            }
        }

        fun parseByGroupMember(data: GroupMemberInfo): UserInfo {
            // Unlike the live-message factory, this copies vipFlag but no levels.
            return UserInfo(memberId = data.memberId, nickName = data.nickName, profilePicture = data.profilePicture, age = data.age, gender = data.gender, vipFlag = data.vipFlag)
        }

        fun parseByGroupMemberCard(data: GroupUserCardBean?): UserInfo? {
            return data?.let { UserInfo(memberId = it.memberId, nickName = it.nickName, profilePicture = it.profilePicture, age = it.age, gender = it.gender, vipFlag = it.vipFlag) }
        }

        /**
         * Returns null when memberId is null, whatever the other two arguments are.
         */
        fun parseBySimple(memberId: Int?, nickName: String?, profilePicture: String?): UserInfo? {
            return memberId?.let { UserInfo(memberId = it, nickName = nickName, profilePicture = profilePicture) }
        }
    }
}
