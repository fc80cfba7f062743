/*
 * Copies one ranked fan entry into a Parcel and back as strings and ints in a fixed order, with a
 * FansBrandOwnerDto written inline in the middle. createFromParcel reads the values as constructor
 * arguments, in the same order as the writes. Reordering the writes, the reads or the constructor
 * shifts every field that follows.
 */
package com.rendalia.tianmi.bean.studio.info

import android.os.Parcel
import android.os.Parcelable

data class FansTopDto(
    var addTime: String,
    var memberId: Int,
    var profilePicture: String,
    var nickName: String,
    var headframeUrl: String?,
    var fansBrandDto: FansBrandOwnerDto,
    var gender: Int,
    var rank: Int,
    var vipLevel: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addTime)
        parcel.writeInt(memberId)
        parcel.writeString(profilePicture)
        parcel.writeString(nickName)
        parcel.writeString(headframeUrl)
        // Written inline, without a class name header
        fansBrandDto.writeToParcel(parcel, flags)
        parcel.writeInt(gender)
        parcel.writeInt(rank)
        parcel.writeInt(vipLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FansTopDto> {
        override fun createFromParcel(parcel: Parcel): FansTopDto {
            // Kotlin evaluates arguments left to right, so the reads follow constructor order; !!
            // throws on a null addTime, profilePicture or nickName, while headframeUrl may be
            // null.
            return FansTopDto(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                FansBrandOwnerDto.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FansTopDto?> {
            return arrayOfNulls(size)
        }
    }
}
