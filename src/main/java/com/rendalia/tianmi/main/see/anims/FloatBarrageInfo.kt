/*
 * Describes one floating barrage entry, either a user message or a system message, built through
 * fromUser or fromSysPublicMsg. These return null when a needed field is missing. An entry's
 * on-screen lifetime is the activation time set by active() plus a floating time chosen by
 * messageType. Until active() runs, the start time stays 0.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.im.IMWholeChannelMessageDtoBean
import kotlin.math.max

/**
 * 浮动弹幕的数据结构，可以是：
 * - 用户弹幕（也包括机器人）
 * - 系统消息
 */
class FloatBarrageInfo constructor(
        val user: IMRespUserInfo?,
        val text: String?,
        val roomFbName: String?,
        val sys: IMWholeChannelMessageDtoBean?,

        /**
         * @see [MESSAGE_TYPE_SYS]  系统消息
         * @see [MESSAGE_TYPE_USER] 用户弹幕
         */
        val messageType: Int,
        private var initDisplayTimestamp: Long = 0
) {
    companion object {
        const val MESSAGE_TYPE_SYS = 2
        const val MESSAGE_TYPE_USER = 1
        /**
         * Requires both user and content, which lets floatingTime dereference user without a null
         * check for user entries.
         */
        fun fromUser(data: IMRespDataInfo, roomFansClubName: String?): FloatBarrageInfo? {
            val user = data.user ?: return null
            val text = data.content ?: return null
            return FloatBarrageInfo(user, text, roomFansClubName, null, MESSAGE_TYPE_USER)
        }

        fun fromSysPublicMsg(data: IMRespDataInfo): FloatBarrageInfo? {
            val sys = data.wholeChannelMessageDto ?: return null
            return FloatBarrageInfo(null, null, null, sys, MESSAGE_TYPE_SYS)
        }
    }

    /**
     * System ids end with a trailing underscore. Unknown types get the current time, so their id
     * changes on every call.
     */
    fun getId(): String {
        return when (messageType) {
            MESSAGE_TYPE_SYS -> {
                "sys_" + sys?.msgId + "_"
            }
            MESSAGE_TYPE_USER -> {
                "user_" + user?.id + "_" + text
            }
            else -> {
                System.currentTimeMillis().toString()
            }
        }
    }

    val deathTimestamp: Long
        get() = initDisplayTimestamp + floatingTime

    val floatingTime: Long
        get() = when (messageType) {
            MESSAGE_TYPE_SYS -> {
                20 * 1000L
            }
            MESSAGE_TYPE_USER -> {
                // Negative levels count as 0. For example, vipLevel 3 and fbLevel 5 give 5000 +
                // 3000 + 500 = 8500 ms.
                5 * 1000L + max(0, user!!.vipLevel) * 1000 + max(0, user!!.fbLevel) * 100
            }
            else -> {
                5 * 1000L
            }
        }

    // 未激活时死亡时间远小于当前时间的一半
    private fun isActive() = deathTimestamp > (System.currentTimeMillis() / 2)

    override fun toString(): String {
        // Before active(), deathTimestamp is just the floating time, for example 8500, so the
        // entry prints as not active. After activation it shows the whole seconds left.
        return "[id:${getId()}][death:${if (isActive()) ((deathTimestamp - System.currentTimeMillis()) / 1000) else "has not active"}]"
    }

    fun active() {
        initDisplayTimestamp = System.currentTimeMillis()
    }
}
