/*
 * Carries a reward's count, image and name through an Android Parcel, written and read in the same
 * order.
 */
package com.rendalia.tianmi.bean.consumption.pay

import android.os.Parcel
import android.os.Parcelable

data class RewardDto(var num: Int, var giftImg: String, var giftName: String) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeString(giftImg)
        parcel.writeString(giftName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardDto> {
        /**
         * If a string read back is null, the !! assertion throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            RewardDto(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<RewardDto?>(size)
    }
}
