/*
 * Carries one wish-tree task entry across Android Parcels. Its eight fields are written and read
 * back in one fixed order.
 */
package com.rendalia.tianmi.bean.wish

import android.os.Parcel
import android.os.Parcelable

/**
 * 許願木 願望實體
 */
class WishItem(
        val id: Int = 0,
        val taskAmount: Int = 0, //分子
        val taskAward: Int = 0,  //任务单次完成奖励礼物，0为未完成
        val taskGiftId: Int = 0,
        val taskGiftImageUrl: String? = null,
        val taskGiftName: String? = null,
        val taskLevel: Int = 0,
        val taskGiftPrice: Int = 0   //分母
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in CREATOR. Strings are written as nullable,
     * so a null name or URL survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeInt(this.taskAmount)
        out.writeInt(this.taskAward)
        out.writeInt(this.taskGiftId)
        out.writeString(this.taskGiftImageUrl)
        out.writeString(this.taskGiftName)
        out.writeInt(this.taskLevel)
        out.writeInt(this.taskGiftPrice)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WishItem> {
            // Reads fields in writeToParcel's order. Reordering either side shifts every later
            // field.
            override fun createFromParcel(parcel: Parcel): WishItem = WishItem(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readInt(),parcel.readInt())
            override fun newArray(size: Int): Array<WishItem?> = arrayOfNulls(size)
        }
    }
}
