/*
 * Holds one ranking entry about a member, built by copying fields from a GiveInfo or RankInfo2
 * record. Both factories map the source's give-side member id, nickname and picture into the
 * receive-named fields, so a receiveMemberId here is the source's giveMemberId. No sorting,
 * filtering or ranking happens in this code.
 */
package com.rendalia.tianmi.bean.studio.audio

import com.rendalia.tianmi.bean.studio.gift.GiveInfo

/**
 * totalNumber and vipLevel are non-null Ints copied unchanged, while headframeUrl and gender may
 * be null.
 */
data class RankInfo(
    val isFollowMember: Int,
    val liveStatus: Int,
    val receiveMemberId: Int,
    val receiveMemberNickName: String?,
    val receiveProfilePicture: String?,
    val headframeUrl: String?, // 头像框
    val gender: Int?, // 性别
    val totalNumber: Int, // 总数
    val vipLevel: Int, // vip等级
){
    companion object{
        /**
         * Builds an entry from a GiveInfo; liveStatus is always set to 0 rather than read from the
         * source.
         */
        fun from(data: GiveInfo): RankInfo {
            return RankInfo(
                isFollowMember = data.isFollowMember,
                liveStatus = 0,
                receiveMemberId = data.giveMemberId,
                receiveMemberNickName = data.giveMemberNickName,
                receiveProfilePicture = data.giveProfilePicture,
                headframeUrl = data.headframeUrl,
                gender = data.gender,
                totalNumber = data.totalNumber,
                vipLevel = data.vipLevel,
            )
        }

        /**
         * Uses the same field mapping as the GiveInfo overload, except liveStatus is copied from
         * the source.
         */
        fun from(data: RankInfo2):RankInfo{
            return RankInfo(
                isFollowMember = data.isFollowMember,
                liveStatus = data.liveStatus,
                receiveMemberId = data.giveMemberId,
                receiveMemberNickName = data.giveMemberNickName,
                receiveProfilePicture = data.giveProfilePicture,
                headframeUrl = data.headframeUrl,
                gender = data.gender,
                totalNumber = data.totalNumber,
                vipLevel = data.vipLevel,
            )
        }
    }

}
