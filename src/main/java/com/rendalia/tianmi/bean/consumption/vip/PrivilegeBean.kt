/*
 * Holds one privilege entry (name, description, preview image links, sort key, free count) and
 * makes it Parcelable so Android can pass it through a Parcel. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same order.
 */
package com.rendalia.tianmi.bean.consumption.vip

import android.os.Parcel
import android.os.Parcelable

data class PrivilegeBean(
    val colourIf: Int = 0,
    val previewUrl: String? = null,
    val sort: Int = 0,
    val freeNumber: Int = 0,
    val privilegeName: String? = null,
    val privilegeDescribe: String? = null,
    val previewIconUrl: String? = null,
) : Parcelable {
    /**
     * Reads fields in exactly writeToParcel's order and types; any mismatch shifts values into the
     * wrong fields without an error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(colourIf)
        parcel.writeString(previewUrl)
        parcel.writeInt(sort)
        parcel.writeInt(freeNumber)
        parcel.writeString(privilegeName)
        parcel.writeString(privilegeDescribe)
        parcel.writeString(previewIconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<PrivilegeBean> {
        override fun createFromParcel(parcel: Parcel): PrivilegeBean {
            return PrivilegeBean(parcel)
        }

        override fun newArray(size: Int): Array<PrivilegeBean?> {
            return arrayOfNulls(size)
        }
    }

}
