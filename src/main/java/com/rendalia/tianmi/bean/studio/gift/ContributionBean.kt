/*
 * Carries a contribution summary (total income, an optional GiveInfo list, and the user's own
 * contribution and ranking) through Android Parcels. The Parcel constructor must read in exactly
 * the order writeToParcel writes: income, a null flag, the list size and its items, contribution,
 * then ranking.
 */
package com.rendalia.tianmi.bean.studio.gift

import android.os.Parcel
import android.os.Parcelable

class ContributionBean(
    val income: Float = 0f,//总收入
    val giveInfos: List<GiveInfo>? = null,
    val meContribution: Long = 0,//自己的贡献值
    val meRanking: Long = 0L//自己的排名
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { GiveInfo.CREATOR.createFromParcel(parcel) },
        parcel.readLong(),
        parcel.readLong(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(income)
        if (giveInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to create.
            parcel.writeInt(giveInfos.size)
            giveInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(meContribution)
        parcel.writeLong(meRanking)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContributionBean> {
        override fun createFromParcel(parcel: Parcel): ContributionBean {
            return ContributionBean(parcel)
        }

        override fun newArray(size: Int): Array<ContributionBean?> {
            return arrayOfNulls(size)
        }
    }

}
