/*
 * Holds a reminder's text and background image URL; either may be null.
 */
package com.rendalia.tianmi.bean.studio.info

class AnimBroadcasterRemindBean(
    val content: String?,
    val bgUrl: String?
)
