/*
 * Carries one received gift's fields and flattens them into an Android Parcel, rebuilding them
 * through CREATOR in the same field order.
 */
package com.rendalia.tianmi.bean.mission

import android.os.Parcel
import android.os.Parcelable

data class ReceiveMissionGiftBean(
    var giftCount: Int = 0,
    var giftId: Int = 0,
    var giftImg: String? = null,
    var giftName: String? = null,
    var giftType: Int = 0,
    var giftExpiryDate: Int = 0,
    var giftExpiryDay: Int = 0
) : Parcelable {

    /**
     * Writes all seven fields in constructor order; createFromParcel must read them back in
     * exactly this order, since a Parcel keeps no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftCount)
        parcel.writeInt(giftId)
        parcel.writeString(giftImg)
        parcel.writeString(giftName)
        parcel.writeInt(giftType)
        parcel.writeInt(giftExpiryDate)
        parcel.writeInt(giftExpiryDay)
    }

    /**
     * Returns 0, declaring no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiveMissionGiftBean> {
        override fun createFromParcel(parcel: Parcel): ReceiveMissionGiftBean {
            return ReceiveMissionGiftBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReceiveMissionGiftBean?> {
            // Elements start as null for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
