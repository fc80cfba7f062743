/*
 * Models the Gson-parsed member list of a call invite order, with the people limit, the current
 * and last-notified counts, the status and the selection time left. Nested MemberBean items are
 * compared by memberId alone, so list and set operations treat two entries with the same id as one
 * member.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.google.gson.annotations.SerializedName

data class CallInviteOrderMemberListBean(
    //邀约顾客列表
    @SerializedName("memberList")
    val memberList: List<MemberBean>,
    //邀约人数上限
    @SerializedName("peopleNumberLimit")
    val peopleNumberLimit: Int,
    //当前邀约人数
    @SerializedName("curPeopleNumber")
    val curPeopleNumber: Int,
    //上次通知的邀约数
    @SerializedName("noticePeopleNumber")
    val noticePeopleNumber: Int,
    //邀约状态
    @SerializedName("orderStatus")
    val orderStatus: Int,
    //邀约剩余选择时间
    @SerializedName("selectExpireTime")
    val selectExpireTime: Long,
) {
    data class MemberBean(
        //视频地址
        @SerializedName("videoUrl")
        val videoUrl: String,
        //职业
        @SerializedName("job")
        val job: String,
        //顾客会员id
        @SerializedName("memberId")
        val memberId: Int,
        //昵称
        @SerializedName("nickName")
        val nickName: String,
        //性别
        @SerializedName("gender")
        val gender: Int,
        //头像
        @SerializedName("profilePicture")
        val profilePicture: String,
        //年龄
        @SerializedName("age")
        val age: Int,
        //真人认证状态
        @SerializedName("realPersonStatus")
        val realPersonStatus: Int,
        //简介
        @SerializedName("memberDescribe")
        val memberDescribe: String,
    ) {

        /**
         * Equality checks only memberId, so a refreshed entry with a changed nickname or picture
         * still equals the old one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as MemberBean
            return memberId == other.memberId
        }

        /**
         * Returns memberId itself so that hashing agrees with equals: equal ids always give equal
         * hashes.
         */
        override fun hashCode(): Int {
            return memberId
        }
    }
}
