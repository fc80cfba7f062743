/*
 * Carries a sign-in result with streak days, success text, an optional room and a list of
 * SignProfit gifts, all Parcelable via @Parcelize; roomInfo and the list have no defaults, so
 * every caller must pass them.
 */
package com.rendalia.tianmi.bean.mission.sign

import android.os.Parcelable
import com.rendalia.tianmi.bean.studio.info.RespLiveItemBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonSignInV2Bean (
    var continuationSignDays: Int = 0,
    var signSuccess: String? = null,
    var signSuccessMsg: String? = null,
    var roomInfo: RespLiveItemBean?,
    var memberSignProfitRspV2List: List<SignProfit>
) : Parcelable{

    /**
     * Each entry is one gift; every field has a default, so it can be built empty.
     */
    @Parcelize
    data class SignProfit(
        var giftCount: Int = 0,
        var giftExpiryDate: Long = 0,
        var giftExpiryDay: Int = 0,
        var giftId: Int = 0,
        var giftImg: String? = null,
        var giftName: String? = null,
        var giftType: Int = 0,
        var num: Int =0
    ): Parcelable
}
