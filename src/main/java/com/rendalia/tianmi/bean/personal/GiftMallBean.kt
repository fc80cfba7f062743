/*
 * Parcels two nullable lists of gift DTOs by hand. Each list is written as a presence flag of 1 or
 * 0, then, if present, its size and each element in turn. createFromParcel reads the same sequence
 * back, so both methods must change together and keep the boutique list ahead of the optional one.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable

data class GiftMallBean(
    var boutiqueGiftBagCliDtos: List<BoutiqueDto>? = null,
    var giftOptionalListCliDtos: List<OptionalDto>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after the round trip.
        boutiqueGiftBagCliDtos?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { dto ->
                dto.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        giftOptionalListCliDtos?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { dto ->
                dto.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftMallBean> {
        override fun createFromParcel(parcel: Parcel): GiftMallBean {
            val boutiqueGiftBagCliDtos =
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    ArrayList<BoutiqueDto>(count).apply {
                        repeat(count) {
                            add(BoutiqueDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            val giftOptionalListCliDtos =
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    ArrayList<OptionalDto>(count).apply {
                        repeat(count) {
                            add(OptionalDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            return GiftMallBean(
                boutiqueGiftBagCliDtos,
                giftOptionalListCliDtos
            )
        }

        override fun newArray(size: Int): Array<GiftMallBean?> {
            return arrayOfNulls(size)
        }
    }
}
