/*
 * Carries a private image's content string and optional id, and lets Android pass it through a
 * Parcel. A null id is written as a 0 flag, and any other id as a 1 flag followed by its value.
 * The parcel constructor reads the flag first, so it keeps the same order.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable

data class MemberPrivateImageBean(val content: String? = null, val id: Int? = null) :Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt()==0)null else parcel.readInt()) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberPrivateImageBean> {
        override fun createFromParcel(parcel: Parcel): MemberPrivateImageBean {
            return MemberPrivateImageBean(parcel)
        }

        override fun newArray(size: Int): Array<MemberPrivateImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
