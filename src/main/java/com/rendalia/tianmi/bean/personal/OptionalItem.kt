/*
 * Parcels one entry with a checked flag, a price, an image URL and an id. createFromParcel reads
 * the fields in exactly the order that writeToParcel writes them.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable

data class OptionalItem(
    var isChecked: Boolean = false,
    var giftPrice: Int = 0,
    var giftImgUrl: String? = null,
    var id: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int; on reading, any nonzero value becomes true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(giftPrice)
        parcel.writeString(giftImgUrl)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalItem> {
        override fun createFromParcel(parcel: Parcel): OptionalItem {
            // Arguments are evaluated left to right, so the reads follow constructor order, which
            // must match the write order.
            return OptionalItem(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OptionalItem?> {
            return arrayOfNulls(size)
        }
    }
}
