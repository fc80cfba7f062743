/*
 * Parcels one page of equipment: two leading ints, an optional Content list and a trailing total.
 * The list is written inline by handing each element to Content.writeToParcel, and CREATOR
 * reverses this with Content.CREATOR, so both sides must agree on field order and list header.
 */
package com.rendalia.tianmi.bean.equipment

import android.os.Parcel
import android.os.Parcelable

class EquipmentMineBeen(
        val number: Int = 0,
        val size: Int = 0,
        val content: List<Content>? = null,
        val totalElements: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeInt(size)
        val content = this.content
        // presence flag, then element count and elements
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(content.size)
            for (item in content) {
                // Elements carry no marker of their own, so the reader relies only on the count to
                // find where totalElements begins.
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(totalElements)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquipmentMineBeen> = object : Parcelable.Creator<EquipmentMineBeen> {
            override fun createFromParcel(source: Parcel): EquipmentMineBeen {
                val number = source.readInt()
                val size = source.readInt()
                // Flag 0 gives null; flag 1 with count 0 gives an empty list, so null and empty
                // stay distinct, e.g. an empty list is written as 1, 0.
                val content: List<Content>? = if (source.readInt() == 0) {
                    null
                } else {
                    val count = source.readInt()
                    val list = ArrayList<Content>(count)
                    for (i in 0 until count) {
                        list.add(Content.CREATOR.createFromParcel(source))
                    }
                    list
                }
                val totalElements = source.readInt()
                return EquipmentMineBeen(number, size, content, totalElements)
            }
            override fun newArray(size: Int): Array<EquipmentMineBeen?> = arrayOfNulls(size)
        }
    }
}
