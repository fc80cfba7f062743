/*
 * Moves one period option, with a config id, two prices and a display string, through a Parcel
 * using a fixed field order.
 */
package com.rendalia.tianmi.bean.equipment

import android.os.Parcel
import android.os.Parcelable

class EquipPeroidBean(var configId: Long = 0,
                      var normalPrice: Long = 0,
                      var realPrice: Long = 0,
                      var periodDayDisp: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Three Longs then one String; createFromParcel reads them in the same positions, so a new
     * field must sit at the same index on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(configId)
        dest.writeLong(normalPrice)
        dest.writeLong(realPrice)
        dest.writeString(periodDayDisp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquipPeroidBean> = object : Parcelable.Creator<EquipPeroidBean> {
            override fun createFromParcel(source: Parcel): EquipPeroidBean = EquipPeroidBean(
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<EquipPeroidBean?> = arrayOfNulls(size)
        }
    }
}
