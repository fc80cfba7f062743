/*
 * Holds one item's amount, image URL and id, and packs them into an Android Parcel as int, string,
 * int. The Parcel constructor reads them back in that same order.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable

data class BoutiqueItem(
    var giftAmount: Int = 0,
    var giftImgUrl: String? = null,
    var id: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftAmount)
        parcel.writeString(giftImgUrl)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    /**
     * BoutiqueDto's Parcel constructor also calls this creator to rebuild each list item inline.
     */
    companion object CREATOR : Parcelable.Creator<BoutiqueItem> {
        override fun createFromParcel(parcel: Parcel): BoutiqueItem {
            return BoutiqueItem(parcel)
        }

        override fun newArray(size: Int): Array<BoutiqueItem?> {
            return arrayOfNulls(size)
        }
    }
}
