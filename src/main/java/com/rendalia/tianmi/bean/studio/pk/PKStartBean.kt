/*
 * Holds one PK round as delivered, with its raw timestamps kept private and read only through
 * accessors that add pkTimeOffset. The shifted times can then be compared with
 * System.currentTimeMillis(). The pking and punishing properties derive the round's current phase
 * from those shifted end times.
 */
package com.rendalia.tianmi.bean.studio.pk

import com.rendalia.tianmi.main.see.video.gank.pkTimeOffset

data class PKStartBean(
        val pkId: Int? = null,
        val pkStatus: Int,
        val nowState: String? = null,
        val roomId: Int? = null,
        val roomNo: Int? = null,
        val memberId: Int? = null,
        val nickName: String? = null,
        val profilePicture: String? = null,
        val memberLevel: Int = 0,
        val gender: Int = 0,
        val selfSeatList: List<PKSeatInfo>? = null,
        val otherSeatList: List<PKSeatInfo>? = null,
        val enterRoomPkWinNum: Int? = 0,
        val pkRoomPkWinNum: Int? = 0,
        private val pkEndTime: Long = 0,
        private val punishEndTime: Long = 0,
        private val pkStartTime: Long = 0,
        val pkIncome: Float = 0f,
        val totalPkIncome: Float = 0f,
        val isWin: Int? = 0,
        private val matchStartTime: Long? = 0,//诚意匹配开始时间
        private val matchExpireTime: Long? = 0//诚意匹配结束时间
) {


    fun matchStartTime(): Long? {
        // A null start time yields null instead of being shifted, while the default 0 comes back
        // as just pkTimeOffset.
        val time = matchStartTime ?: return null

        return time + pkTimeOffset
    }

    fun matchExpireTime(): Long? {
        val time = matchExpireTime ?: return null

        return time + pkTimeOffset
    }

    fun pkStartTime(): Long {
        return pkStartTime + pkTimeOffset
    }

    /**
     * For example, a raw pkEndTime of 1000 with an offset of 50 reads as pking while now is below
     * 1050.
     */
    val pking: Boolean
        get() = System.currentTimeMillis() < pkEndTime()

    val punishing: Boolean
        get() {
            val pkEndTime = pkEndTime()
            val punishEndTime = punishEndTime()
            val now = System.currentTimeMillis()
            // This window opens at the exact moment pking turns false (now equals the end time)
            // and closes at the shifted punishEndTime; if punishEndTime is not after pkEndTime, it
            // is never true.
            return now >= pkEndTime && now < punishEndTime
        }

    fun pkEndTime(): Long {
        return pkEndTime + pkTimeOffset
    }

    fun punishEndTime(): Long {
        return punishEndTime + pkTimeOffset
    }

    companion object {
        const val STATE_MATCHING: Int = 0
        const val STATE_MATCH_LOCKED: Int = 1
        const val STATE_MATCHED: Int = 2
        const val STATE_REQUESTING: Int = -1
        const val STATE_CANCEL_REQUESTING: Int = -2
        const val STATE_CLOSED: Int = 3
    }

}
