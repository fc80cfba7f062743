/*
 * Holds a gift count and an optional name, parceled as an Int followed by a nullable String.
 */
package com.rendalia.tianmi.bean.mission

import android.os.Parcel
import android.os.Parcelable

data class GiftDetailBean(
    var giftCount: Int = 0,
    var giftName: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftDetailBean> {
            override fun createFromParcel(parcel: Parcel): GiftDetailBean {
                return GiftDetailBean(parcel)
            }

            override fun newArray(size: Int): Array<GiftDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The read order must match writeToParcel. The name may come back null, because readString
     * returns null when null was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftCount)
        parcel.writeString(giftName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
