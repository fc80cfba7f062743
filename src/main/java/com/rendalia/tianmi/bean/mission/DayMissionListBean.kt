/*
 * Wraps a gift flag and an optional DayMissionInfo list for parceling. The flag is written first,
 * then the list as a presence marker, a count and each item through DayMissionInfo's parcel code.
 */
package com.rendalia.tianmi.bean.mission

import android.os.Parcel
import android.os.Parcelable

data class DayMissionListBean(
    var giftFlag: Int = 0,
    var missionList: List<DayMissionInfo>? = null
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayMissionListBean> {
            override fun createFromParcel(parcel: Parcel): DayMissionListBean {
                return DayMissionListBean(parcel)
            }

            override fun newArray(size: Int): Array<DayMissionListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. An empty list arrives as marker 1 and size
     * 0, so it comes back as an empty list rather than null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // presence flag, then size, then each item
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { DayMissionInfo.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(giftFlag)
        val list = missionList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (info in list) {
                info.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
