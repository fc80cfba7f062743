/*
 * Carries one equipment record across an Android Parcel. writeToParcel writes the nine constructor
 * fields in declaration order, and CREATOR rebuilds the object by reading them back by position
 * into the constructor, so both lists must change together.
 */
package com.rendalia.tianmi.bean.equipment

import android.os.Parcel
import android.os.Parcelable

class Content(var equipmentId: Int = 0,
              var equipmentName: String? = null,
              var expireTime: Long = 0,
              var useFlag: Int = 0,
              var imgUrl: String? = null,
              var willExpire: Int = 0,
              var seenFlag: Int = 0,
              var id: Int = 0,
              var showStyle: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order is Int, String, Long, Int, String, then four Ints; a null name or image URL is written
     * as a null String and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(equipmentId)
        writeString(equipmentName)
        writeLong(expireTime)
        writeInt(useFlag)
        writeString(imgUrl)
        writeInt(willExpire)
        writeInt(seenFlag)
        writeInt(id)
        writeInt(showStyle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
            override fun createFromParcel(source: Parcel): Content = Content(
                    source.readInt(),
                    source.readString(),
                    source.readLong(),
                    source.readInt(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
            )
            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }
}
