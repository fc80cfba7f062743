/*
 * Describes a chat room member that can be passed between Android components.
 */
package com.rendalia.tianmi.bean.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling for every constructor property, so the mutable isChecked selection
 * flag travels too, defaulting to false.
 */
@Parcelize
data class ChatRoomMemberBean(
    val gender: Int,
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    val roomNo: String,
    var isChecked: Boolean = false,
) : Parcelable
