package com.rendalia.tianmi.bean.live.fans

import androidx.annotation.DrawableRes

/**
 * 粉丝牌介绍bean
 */
class FansRightsBean(
    @DrawableRes var iconResId: Int,
    val rightName: String, val rightExplain: String
) {

}
