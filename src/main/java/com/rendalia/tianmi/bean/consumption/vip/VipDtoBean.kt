/*
 * Holds a VIP member's display data (nickname, type, level, link and picture) and flattens it into
 * an Android Parcel so it can be passed between components.
 */
package com.rendalia.tianmi.bean.consumption.vip

import android.os.Parcel
import android.os.Parcelable

class VipDtoBean(var nickName: String? = null,
                 var type: String? = null,
                 var vipLevel: Int = 0,
                 var linkUrl: String? = null,
                 var profilePicture: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so an added or reordered field must change both sides the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickName)
        dest.writeString(type)
        dest.writeInt(vipLevel)
        dest.writeString(linkUrl)
        dest.writeString(profilePicture)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipDtoBean> = object : Parcelable.Creator<VipDtoBean> {
            override fun createFromParcel(source: Parcel) = VipDtoBean(
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString()
            )

            // Each slot of the returned array starts as null.
            override fun newArray(size: Int): Array<VipDtoBean?> = arrayOfNulls(size)
        }
    }
}
