/*
 * Sign-in record whose fields all have defaults, so an instance can be created with no arguments
 * and filled in later.
 */
package com.rendalia.tianmi.bean.mission.sign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code for all five constructor properties.
 */
@Parcelize
data class SignInfoBean(
    var continuationSignDays: Int = 0,

    var good: String? = null,

    var sevenDayFlag: Int = 0,

    var experience: String? = null,

    var todaySignFlag: Int = 0
): Parcelable
