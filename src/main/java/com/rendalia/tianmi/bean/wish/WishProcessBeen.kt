/*
 * Carries the user's in-progress task across Android Parcels. Its six fields are written and read
 * in one fixed order.
 */
package com.rendalia.tianmi.bean.wish

import android.os.Parcel
import android.os.Parcelable

/**
 *用户当前进行中的任务信息
 */
data class WishProcessBeen(
        val gainAmount: Int = 0,
        val isCompleteTask: Int = 0,    //当前任务是否完成，0-未完成，1-完成
        val taskAmount: Int = 0,
        val taskGiftImageUrl: String? = null,
        val taskGiftName: String? = null,
        val taskAward: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence is int, int, int, string, string, int, and CREATOR must read them in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.gainAmount)
        out.writeInt(this.isCompleteTask)
        out.writeInt(this.taskAmount)
        out.writeString(this.taskGiftImageUrl)
        out.writeString(this.taskGiftName)
        out.writeInt(this.taskAward)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WishProcessBeen> = object : Parcelable.Creator<WishProcessBeen> {
            // Reads fields in writeToParcel's order. Null image URL or name comes back as null.
            override fun createFromParcel(parcel: Parcel): WishProcessBeen = WishProcessBeen(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readInt())
            override fun newArray(size: Int): Array<WishProcessBeen?> = arrayOfNulls(size)
        }
    }
}
