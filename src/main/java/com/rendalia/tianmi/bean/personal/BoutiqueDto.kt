/*
 * Carries one record plus a nullable list of BoutiqueItem, and packs both into an Android Parcel
 * and back. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: expireTime, list flag, count and items, name, then three ints.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BoutiqueDto(
    var expireTime: Number = 0,
    var giftBagDetailDtoList: List<BoutiqueItem>? = null,
    var giftBagName: String? = null,
    var giftTotalValue: Int = 0,
    var id: Int = 0,
    var price: Int = 0,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Number,
        if (parcel.readInt() == 0) {
            null
        } else {
            arrayListOf<BoutiqueItem>().apply {
                repeat(times = parcel.readInt()) {
                    // Items are read inline, with no per-item null marker, matching the forEach in
                    // writeToParcel.
                    add(BoutiqueItem.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast needs expireTime to be a Serializable Number, as the boxed Int default is;
        // readSerializable restores it.
        parcel.writeSerializable(expireTime as Serializable)
        if (giftBagDetailDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftBagDetailDtoList!!.size)
            giftBagDetailDtoList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(giftBagName)
        parcel.writeInt(giftTotalValue)
        parcel.writeInt(id)
        parcel.writeInt(price)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up CREATOR to rebuild a BoutiqueDto from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BoutiqueDto> {
        override fun createFromParcel(parcel: Parcel): BoutiqueDto {
            return BoutiqueDto(parcel)
        }

        override fun newArray(size: Int): Array<BoutiqueDto?> {
            return arrayOfNulls(size)
        }
    }
}
