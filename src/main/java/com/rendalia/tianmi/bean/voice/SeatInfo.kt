/*
 * Describes one seat by its index, with nullable occupant fields and lock and mute flags.
 */
package com.rendalia.tianmi.bean.voice

data class SeatInfo(
    val memberId: Int?,
    val nickName: String?,
    val profilePicture: String?,
    val gender: Int,
    val micIndex: Int,
    val micPoints: Int?,
    /**
     * 1=已锁
     */
    val lockFlag: Int?,
    val muteFlag: Int,
) {
    companion object {
        /**
         * Builds a locked, empty seat with lockFlag 1, member id 0 and blank name and picture.
         */
        fun obtainLockedSeat(micIndex: Int) = SeatInfo(0, "", "", 0, micIndex, 0, 1, 0)
    }

    override fun toString() =
        "(ID:$$memberId#昵称:$nickName#座位:$micIndex#静音:$muteFlag#分数:$micPoints)"

}
