/*
 * Holds a voice room's id together with its main switch and auto-accept flags.
 */
package com.rendalia.tianmi.bean.voice

data class VoiceRoomSettingsInfo(
    val voiceRoomZegoId: String,
    val voiceRoomFlag: Int,
    val autoAccept: Int
) {
    override fun toString() = "[总开关:$voiceRoomFlag][自动同意:$autoAccept]"
}
