/*
 * Wraps a received-gift count and an optional list of GiftsReceivedListBean so both can travel in
 * an Android Parcel. writeToParcel emits the count, a null flag, then the list size and each item.
 * The Parcel constructor reads them back in that same order and hands each item to the
 * GiftsReceivedListBean creator.
 */
package com.rendalia.tianmi.bean.studio.gift

import android.os.Parcel
import android.os.Parcelable

/**
 * 收到的礼物
 */
data class GiftsReceivedDtoBean(
    var receiveGiftAmount:Int = 0,
    var giftsReceivedList:ArrayList<GiftsReceivedListBean>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<GiftsReceivedListBean>(size).apply {
                repeat(size) { add(GiftsReceivedListBean.CREATOR.createFromParcel(parcel)) }
            }
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(receiveGiftAmount)
        if (giftsReceivedList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftsReceivedList!!.size)
            giftsReceivedList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftsReceivedDtoBean> {
        override fun createFromParcel(parcel: Parcel): GiftsReceivedDtoBean {
            return GiftsReceivedDtoBean(parcel)
        }

        override fun newArray(size: Int): Array<GiftsReceivedDtoBean?> {
            return arrayOfNulls(size)
        }
    }
}
