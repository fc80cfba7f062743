/*
 * Holds diamond and room owner gold counts plus encrypted info, all nullable.
 */
package com.rendalia.tianmi.bean.studio.audio

data class SendGiftToMemberListBean(
    val diamond: Int?,
    val roomOwnerGold: Int?,
    val encryptInfo: EncryptedInfo?
)
