/*
 * Holds the details of one red envelope, which are immutable once built. writeToParcel writes two
 * ints, a long, three strings and a final int, and CREATOR rebuilds the bean by reading each type
 * in that order. As a data class it also gets value equality and copy.
 */
package com.rendalia.tianmi.bean.conversation

import android.os.Parcel
import android.os.Parcelable

data class RedEnvelopesDetailBean(
        val expireHour: Int,        //过期时间(小时)
        /**
         * 红包接收状态
         */
        val receiveStatus: Int,
        val redPacketId: Long,
        val senderNickname: String,
        val senderProfilePicture: String,
        val title: String,
        val totalDiamond: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The writes must mirror the reads in createFromParcel. Swapping two Int fields would pass
        // type checks but silently exchange their values.
        parcel.writeInt(expireHour)
        parcel.writeInt(receiveStatus)
        parcel.writeLong(redPacketId)
        parcel.writeString(senderNickname)
        parcel.writeString(senderProfilePicture)
        parcel.writeString(title)
        parcel.writeInt(totalDiamond)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedEnvelopesDetailBean> {
            // The strings are asserted with !! because the properties are non-null String, so a
            // null read fails here.
            override fun createFromParcel(parcel: Parcel) = RedEnvelopesDetailBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<RedEnvelopesDetailBean?>(size)
        }
    }
}
