/*
 * Captures a voice room's state at a given timestamp: its id, main switch and auto-accept flags,
 * seat list and kick-out flag.
 */
package com.rendalia.tianmi.bean.voice

data class VoiceRoomStatusInfo(
    val timestamp: Long,
    val voiceRoomZegoId: String,
    val voiceRoomFlag: Int,
    val autoAccept: Int,
    val micList: List<SeatInfo>,
    /**
     * 1=被踢, 其他=未被踢
     */
    val familyKickOut: Int?
) {
    companion object {
        /**
         * Builds an empty state for a timestamp with a blank id, switch flag 0, auto-accept 1, no
         * seats and kick-out 0.
         */
        fun none(timestamp: Long) = VoiceRoomStatusInfo(
            timestamp,
            voiceRoomZegoId = "",
            voiceRoomFlag = 0,
            autoAccept = 1,
            micList = emptyList(),
            familyKickOut = 0
        )
    }

    override fun toString(): String {
        // Appends the kicked tag only when familyKickOut is exactly 1, so a null value prints
        // nothing.
        return "[版本:$timestamp][zegoId:$voiceRoomZegoId][总开关:$voiceRoomFlag]" +
                "[自动同意:$autoAccept][座位:$micList]" +
                (if (familyKickOut == 1) "[被踢]" else "")
    }
}
