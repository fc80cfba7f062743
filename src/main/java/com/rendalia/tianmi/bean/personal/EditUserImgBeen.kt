/*
 * Carries an image id and a head image URL across a Parcel, writing and reading the long and then
 * the nullable string by hand.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable

/**
 * Use [Pic]
 */
@Deprecated("use Pic")
data class EditUserImgBeen(
    var imageId: Long = 0,
    var headImageUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(imageId)
        parcel.writeString(headImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditUserImgBeen> {
        /**
         * Reads must follow the write order in writeToParcel, long first and then string, or the
         * fields come out shifted.
         */
        override fun createFromParcel(parcel: Parcel): EditUserImgBeen {
            return EditUserImgBeen(
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EditUserImgBeen?> {
            return arrayOfNulls(size)
        }
    }
}
