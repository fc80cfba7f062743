/*
 * Extra room data beyond IM, plus formatting of the anchor's upgrade experience.
 */
package com.rendalia.tianmi.bean.live

import java.math.BigDecimal

/*
 * 直播间额外需要的信息（非im）
 * 1.当前用户是否关注房主
 * 2.房主等级信息
 */
data class RoomExtraInfo(
        val liveStartTime: Long?,
        val roomId: String?,
        var isFollowMember: Int?,
        val anchorLevelUpExp: Int?,
        val anchorExpPercent: Int?,
        val anchorLevel: Int?,
        val headframeUrl: String?
) {
    /**
     * Values under 10000 print as-is; one million and up print whole 万 units, e.g. 2500000 gives
     * 250万.
     */
    fun getAnchorExpDesc(): String {
        // Null or negative experience falls back to "1".
        return if (anchorLevelUpExp != null && anchorLevelUpExp!! >= 0) {
            if (anchorLevelUpExp!! < 10000) {
                "${anchorLevelUpExp!!}"
            } else if (anchorLevelUpExp!! < 1000000) {
                // Truncates to one decimal: 123456 gives 12.3万.
                BigDecimal((anchorLevelUpExp!! / 10000.0f).toDouble()).setScale(1, BigDecimal.ROUND_DOWN).toFloat().toString() + "万"
            } else {
                (anchorLevelUpExp!! / 10000).toString() + "万"
            }
        } else {
            "1"
        }
    }
}
