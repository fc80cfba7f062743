/*
 * Deprecated immutable event holding one SignInfoBean; it defines no behavior.
 */
package com.rendalia.tianmi.main.home.tools

import com.rendalia.tianmi.bean.mission.sign.SignInfoBean

@Deprecated("无逻辑")
data class CheckSignVisibleEvent(val data: SignInfoBean)
