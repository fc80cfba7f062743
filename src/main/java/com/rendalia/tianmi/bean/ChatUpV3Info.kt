package com.rendalia.tianmi.bean

/**
 * @param nextPushTime	Long	下次提醒的显示时间戳
 */
data class ChatUpV3Info(
    val nextPushTime: Long?
)
