/*
 * Holds room-creation flags, a video provider code and an unlock price, all as non-null integers.
 */
package com.rendalia.tianmi.bean.studio.info

/**
 * Each field is deprecated too, so any use is flagged separately.
 */
@Deprecated("老逻辑废弃")
data class CreateRoomConditionBean(
    @Deprecated("老逻辑废弃")
    val vipGuideFlag: Int,
    @Deprecated("老逻辑废弃")
    val privilegeUsingFlag: Int,
    @Deprecated("老逻辑废弃")
    val videoProvider: Int,
    @Deprecated("老逻辑废弃")
    val voiceRoomFlag: Int,
    @Deprecated("老逻辑废弃")
    val unlockVoiceRoomPrice: Int
)
