/*
 * Parcelable nickname and win amount pair; @Parcelize generates its parceling.
 */
package com.rendalia.tianmi.bean.studio.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WinAward(
    var nickName: String? = null,
    var winAmount: Int = 0,

): Parcelable
