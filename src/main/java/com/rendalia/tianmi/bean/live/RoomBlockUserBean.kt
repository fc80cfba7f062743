/*
 * Holds one blocked user's basic profile for a room. The explicit equals and hashCode use all
 * seven constructor properties.
 */
package com.rendalia.tianmi.bean.live

data class RoomBlockUserBean(
    val memberId: Int,//用户id
    val nickName: String,//用户昵称
    val profilePicture: String,//用户头像
    val gender: Int,//0:女，1：男
    val memberLevel: Int,//魅力等级
    val vipFlag: Int,//1:是，0：否
    val age: Int,
) {

    /**
     * Returns false at the first differing field, so all seven properties must match for two beans
     * to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoomBlockUserBean) return false

        if (memberId != other.memberId) return false
        if (nickName != other.nickName) return false
        if (profilePicture != other.profilePicture) return false
        if (gender != other.gender) return false
        if (memberLevel != other.memberLevel) return false
        if (vipFlag != other.vipFlag) return false
        if (age != other.age) return false

        return true
    }

    /**
     * Uses the same fold with a multiplier of 31: memberId 2 and a nickName hash of 10 give 31 * 2
     * + 10 = 72. Each later field is then added after multiplying the running result by 31.
     */
    override fun hashCode(): Int {
        var result = memberId
        result = 31 * result + nickName.hashCode()
        result = 31 * result + profilePicture.hashCode()
        result = 31 * result + gender
        result = 31 * result + memberLevel
        result = 31 * result + vipFlag
        result = 31 * result + age
        return result
    }
}
