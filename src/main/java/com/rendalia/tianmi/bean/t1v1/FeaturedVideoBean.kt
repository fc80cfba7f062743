/*
 * Fixes BaseResponseBean's type parameter to a list of nested FeaturedVideoDatasBean items, each
 * mapped from JSON keys through @SerializedName. The nested class overrides equals and hashCode,
 * so any set or map treats items as duplicates whenever their memberId matches. The generated copy
 * and toString still use every field.
 */
package com.rendalia.tianmi.bean.t1v1

import android.graphics.Bitmap
import com.rendalia.tianmi.basic.BaseResponseBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeaturedVideoBean : BaseResponseBean<List<FeaturedVideoBean.FeaturedVideoDatasBean>>() {

    data class FeaturedVideoDatasBean(
        @SerializedName("memberId")
        val memberId: Int,
        @SerializedName("videoUrl")
        val videoUrl: String,
        @SerializedName("videoWidth")
        val videoWidth: Int,
        @SerializedName("videoHeight")
        val videoHeight: Int,
        @SerializedName("videoPrice")
        val price: Int,
        @SerializedName("nickName")
        val nickname: String,
        @SerializedName("age")
        val age: Int,
        @SerializedName("chatUpStatus")
        var chatUpStatus: Int,
        @SerializedName("peText")
        val peText: String?,
        @Expose
        var videoCover: Bitmap? = null
    ) {
        // Identity is determined by memberId only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rejects null and subclass instances before the cast on the next
            // line.
            if (javaClass != other?.javaClass) return false
            other as FeaturedVideoDatasBean
            return this.memberId == other.memberId
        }

        override fun hashCode(): Int {
            // Returning memberId keeps hashes consistent with equals. For example, two items with
            // memberId 7 and different videoUrl values are equal and both hash to 7. Changing
            // chatUpStatus or videoCover leaves the hash unchanged.
            return memberId
        }
    }
}
