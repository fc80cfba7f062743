/*
 * Carries an expiry value, a nullable list of OptionalItem entries, an id and a price between
 * Android components as a Parcel. writeToParcel and createFromParcel must handle the fields in the
 * same order: expireTime, list, id, price. Each list item is written inline by OptionalItem's own
 * parcel code, so both classes share one continuous layout.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class OptionalDto(
    var expireTime: Number = 0,
    var giftOptionalDetailDtoList: ArrayList<OptionalItem>? = null,
    var id: Int = 0,
    var price: Number = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is written as a Serializable object, so its boxed Number subtype, such as Int
        // or Double, comes back unchanged when the reader casts it to Number.
        parcel.writeSerializable(expireTime as Serializable)
        val list = giftOptionalDetailDtoList
        // Presence flag, then size and items
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(id)
        parcel.writeSerializable(price as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalDto> {
        override fun createFromParcel(parcel: Parcel): OptionalDto {
            val expireTime = parcel.readSerializable() as Number
            // This mirrors the writer. Marker 0 gives null, while an empty list was written as
            // marker 1 and size 0, so it comes back empty rather than null.
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val items = ArrayList<OptionalItem>(size)
                repeat(size) {
                    items.add(OptionalItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
            val id = parcel.readInt()
            val price = parcel.readSerializable() as Number
            return OptionalDto(expireTime, list, id, price)
        }

        override fun newArray(size: Int): Array<OptionalDto?> {
            return arrayOfNulls(size)
        }
    }
}
