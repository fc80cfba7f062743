/*
 * Holds a guard's name, images and level; every field defaults to 0 or null, and only memberId can
 * be reassigned.
 */
package com.rendalia.tianmi.bean.studio.shouhu

data class GuardEnterBean(
    val nickName: String? = null,
    val headImg: String? = null,
    val headframeUrl: String? = null,
    val backgroundUrl: String? = null,
    var memberId: Int = 0,
    val guardLevel: Int = 0
)
