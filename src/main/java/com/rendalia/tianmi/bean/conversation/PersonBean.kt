/*
 * Describes one conversation participant and flattens its six fields into a Parcel as strings in
 * declaration order, and CREATOR reads them back in that same order.
 */
package com.rendalia.tianmi.bean.conversation

import android.os.Parcel
import android.os.Parcelable

class PersonBean(
    var countryName: String? = null,
    var headImg: String = "",
    var memberId: String = "",
    var nickName: String = "",
    var rongCloudId: String = "",
    var roomNo: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // countryName and roomNo may be null, and writeString records a null so it reads back as
        // null.
        dest.writeString(countryName)
        dest.writeString(headImg)
        dest.writeString(memberId)
        dest.writeString(nickName)
        dest.writeString(rongCloudId)
        dest.writeString(roomNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonBean> = object : Parcelable.Creator<PersonBean> {
            override fun createFromParcel(source: Parcel): PersonBean {
                // The reads follow the write order exactly. The four non-null fields are asserted
                // with !!, so a null string in those slots throws NullPointerException.
                return PersonBean(source.readString(), source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString())
            }

            override fun newArray(size: Int): Array<PersonBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
