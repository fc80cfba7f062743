/*
 * Shared first-recharge state: bannerShowType starts at 0, and data holds the rewards, null until
 * something sets it.
 */
package com.rendalia.tianmi.main.wallet

import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.bean.studio.FirstRechargeRewardInfo

/**
 * 首充优惠: which banner the recharge screen shows under the balance (0 none, 1 and 2 the two
 * banners) and the rewards the banner opens.
 */
object FirstRechargeDiscountButton {
    val bannerShowType = MutableLiveData(0)
    var data: List<FirstRechargeRewardInfo>? = null
}
