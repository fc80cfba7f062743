/*
 * Immutable guard-rank entry with defaulted fields, made Parcelable so it can travel in Android
 * Bundles and Intents.
 */
package com.rendalia.tianmi.bean.studio.shouhu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuardRankBean(
    val guardLevel: Int = 0,
    val profilePicture: String? = null,
    val id: Int = 0,
    val headframeUrl: String? = null,
    val nickName: String? = null,
    val totalNumber: Int = 0,
) : Parcelable
