/*
 * Pairs an animation event type with an untyped payload, and data() casts that payload to the
 * requested type, returning null on mismatch.
 */
package com.rendalia.tianmi.main.see.video

data class AnimObj(
    val type: String,
    val extra: Any? = null,
) {
    companion object {
        const val TYPE_GIFT = "gift" // 送礼物
        const val TYPE_GUARD = "userGuard" // 购买守护
        const val TYPE_ENTER = "userEnter" // 入场
    }

    inline fun <reified T> data(): T? {
        return extra as? T
    }
}
