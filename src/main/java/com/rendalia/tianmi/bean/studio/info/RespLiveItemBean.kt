/*
 * A room detail that can travel in a Parcel, which convert() turns into a LiveItemBean.
 */
package com.rendalia.tianmi.bean.studio.info

import android.os.Parcelable
import com.rendalia.tianmi.bean.studio.shouhu.GuardRankBean
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.toJson
import kotlinx.parcelize.Parcelize

/**
 * A room's detail as the room call answers it: the room item's fields, with the round table flag,
 * the top card's end and the guards' avatars. convert() gives the room item the screens keep.
 */
@Parcelize
data class RespLiveItemBean(
    val roomId: Int = 0,
    val roomNo: Int = 0,
    val roomOwnerId: Int = 0,
    val roomType: Int = 0,
    val videoType: Int = 0,
    val status: Int = 0,
    val roomName: String? = null,
    val roomImageUrl: String? = null,
    val roomOwnerNickName: String? = null,
    val roomOwnerProfilePicture: String? = null,
    val peopleNumber: Int = 0,
    val isFollowMember: Int = 0,
    val identity: Int = 0,
    val isShutUp: Int = 0,
    val imEnable: Int = 0,
    val roundTableFlag: Int = 0,
    val topCardExpireTime: Long = 0L,
    val guardMemberProfilePictures: List<GuardRankBean>? = null
) : Parcelable {
    /**
     * Copies by writing this to JSON with toJson and reading that text back as LiveItemBean with
     * fromJson, so which fields carry over depends on how those two helpers map names; a null from
     * fromJson becomes a default LiveItemBean, so this never returns null.
     */
    fun convert(): LiveItemBean = fromJson(toJson(this), LiveItemBean::class.java) ?: LiveItemBean()
}
