/*
 * Holds one sign-in day's gift count, type and image, made Parcelable through @Parcelize.
 */
package com.rendalia.tianmi.bean.mission.sign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonSignInGiftDetailBean(
    var giftCount: Int = 0,
    var giftType: Int = 0,
    var giftImg: String = "",
    var signDay: Int = 0
) : Parcelable
