/*
 * Rong IM content for a gift in a private chat, counted as unread and stored. It carries the
 * gift's display data, the amount, the receiver and the balance changes, encoded as Gson JSON.
 */
package com.rendalia.tianmi.main.letter.template

import com.google.gson.Gson
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize

/**
 * 私信礼物消息: the sender's diamonds go down by deductDiamondNum, the receiver's charm up by
 * incCharmsNum.
 */
@Parcelize
@MessageTag(value = "app:gift", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
data class PrivateGiftMessage(
    val giftId: Int = 0,
    val giftName: String? = null,
    val giftImgUrl: String? = null,
    val giftPrice: Int? = 0,
    val srcUrl: String? = null,
    val srcUrl540: String? = null,
    val giftType: Int = 0,
    val dynamicEffect: String? = null,
    val luckGitAwardDiamond: Int = 0,
    val luckGitAwardName: String? = null,
    val giftAmount: Int = 1,
    val receiverId: Int = 0,
    val incCharmsNum: Int = 0,
    val deductDiamondNum: Int = 0,
    /** 1: the receiver gets the new-letter banner for it. */
    val showRemind: Int = 0
) : MessageContent() {
    /**
     * Built with no arguments, a gift has giftAmount 1 and every other number 0. Null strings and
     * a null giftPrice are left out of the JSON by Gson's default.
     */
    override fun encode(): ByteArray = Gson().toJson(this).toByteArray()
}
