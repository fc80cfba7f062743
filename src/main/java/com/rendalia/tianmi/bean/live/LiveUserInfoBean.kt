/*
 * Carries one viewer's profile inside a live room: identity, levels with their level-up experience
 * and top values, room role, and 1/0 relationship flags. The explicit equals and hashCode cover
 * every constructor property, so two beans match only when all fields agree.
 */
package com.rendalia.tianmi.bean.live

data class LiveUserInfoBean(
    val memberId: Int,  //用户id
    val nickName: String, //用户昵称
    val profilePicture: String, //用户头像
    val gender: Int,  //用户性别
    val memberLevel: Int, //魅力等级
    val vipFlag: Int,//VIP标识
    val age: Int, //用户年龄
    val financeLevel: Int,  // 用户财富等级
    val fansLevel: Int,   //粉丝等级
    val isManager: Int,   //是否为房间管理员： 1、是 0、否
    val isFollowMember: Int,  //是否关注用户，1是 0否
    val isMute: Int,    //是否被禁言 1是 0否
    val isBlack: Int,     //是否被拉黑 1是 0否
    val roomNo: String,
    val roomRole: Int,
    val memberLevelUpExp: Int,
    val financeLevelUpExp: Int,
    val fansLevelUpExp: Int,
    val topMemberLevel: Int,
    val topFinanceLevel: Int,
    val topFansLevel: Int,
    val headframeUrl: String?,
    val isFansGroup: Int//1是 0否
) {

    /**
     * Because equals is declared here, the data class does not generate one. This version compares
     * all 23 properties in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // An is-check, not a class comparison; a data class cannot be open, so no subclass
        // instance reaches the field checks.
        if (other !is LiveUserInfoBean) return false

        if (memberId != other.memberId) return false
        if (nickName != other.nickName) return false
        if (profilePicture != other.profilePicture) return false
        if (gender != other.gender) return false
        if (memberLevel != other.memberLevel) return false
        if (vipFlag != other.vipFlag) return false
        if (age != other.age) return false
        if (financeLevel != other.financeLevel) return false
        if (fansLevel != other.fansLevel) return false
        if (isManager != other.isManager) return false
        if (isFollowMember != other.isFollowMember) return false
        if (isMute != other.isMute) return false
        if (isBlack != other.isBlack) return false
        if (roomNo != other.roomNo) return false
        if (roomRole != other.roomRole) return false
        if (memberLevelUpExp != other.memberLevelUpExp) return false
        if (financeLevelUpExp != other.financeLevelUpExp) return false
        if (fansLevelUpExp != other.fansLevelUpExp) return false
        if (topMemberLevel != other.topMemberLevel) return false
        if (topFinanceLevel != other.topFinanceLevel) return false
        if (topFansLevel != other.topFansLevel) return false
        // Two null headframeUrl values count as equal, since != on nullable strings is null-safe.
        if (headframeUrl != other.headframeUrl) return false
        if (isFansGroup != other.isFansGroup) return false

        return true
    }

    /**
     * Starts from memberId and folds in each field as result = 31 * result + value. Int fields
     * enter as their own value and strings through hashCode, and Int overflow wraps silently.
     * Example: memberId 5 and a nickName hash of 100 give 31 * 5 + 100 = 255 after the second
     * step.
     */
    override fun hashCode(): Int {
        var result = memberId
        result = 31 * result + nickName.hashCode()
        result = 31 * result + profilePicture.hashCode()
        result = 31 * result + gender
        result = 31 * result + memberLevel
        result = 31 * result + vipFlag
        result = 31 * result + age
        result = 31 * result + financeLevel
        result = 31 * result + fansLevel
        result = 31 * result + isManager
        result = 31 * result + isFollowMember
        result = 31 * result + isMute
        result = 31 * result + isBlack
        result = 31 * result + roomNo.hashCode()
        result = 31 * result + roomRole
        result = 31 * result + memberLevelUpExp
        result = 31 * result + financeLevelUpExp
        result = 31 * result + fansLevelUpExp
        result = 31 * result + topMemberLevel
        result = 31 * result + topFinanceLevel
        result = 31 * result + topFansLevel
        // A null headframeUrl adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (headframeUrl?.hashCode() ?: 0)
        result = 31 * result + isFansGroup
        return result
    }
}
