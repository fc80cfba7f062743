/*
 * Describes one received gift (its count, image URL, total value as text, and name) and writes it
 * to an Android Parcel. The constructor reads one int and three strings in the order writeToParcel
 * writes them. GiftsReceivedDtoBean relies on this to read list entries back to back, so
 * reordering either side shifts every later field.
 */
package com.rendalia.tianmi.bean.studio.gift

import android.os.Parcel
import android.os.Parcelable

/**
 * 收到的礼物列表
 */
data class GiftsReceivedListBean(
    val amount:Int = 0,
    val giftImgUrl:String? = null,
    val totalValue:String? = null,
    val giftName:String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(giftImgUrl)
        parcel.writeString(totalValue)
        parcel.writeString(giftName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftsReceivedListBean> {
        override fun createFromParcel(parcel: Parcel): GiftsReceivedListBean {
            return GiftsReceivedListBean(parcel)
        }

        override fun newArray(size: Int): Array<GiftsReceivedListBean?> {
            return arrayOfNulls(size)
        }
    }
}
