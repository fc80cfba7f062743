/*
 * Holds a guard's member id plus avatar and frame URLs; every field defaults to 0 or null.
 */
package com.rendalia.tianmi.bean.studio.shouhu

data class GuardDetailsBean(
    val giveMemberId: Int = 0,//守护人
    val profilePicture: String? = null,
    val headframeUrl: String? = null
)
