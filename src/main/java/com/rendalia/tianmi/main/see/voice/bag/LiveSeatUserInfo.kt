/*
 * Parcelable value for one seat occupant. It is built from a mic entry by from and carried across
 * parcels by writeToParcel and CREATOR. The reader must take the fields in exactly the order the
 * writer puts them.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.os.Parcel
import android.os.Parcelable

import com.rendalia.tianmi.bean.studio.audio.MicInfoBean

data class LiveSeatUserInfo(
    val memberId: Int?,
    val profilePicture: String?,
    val seatIndex: Int,
    var selected: Boolean
) : Parcelable {
    companion object {
        fun from(data: MicInfoBean, selected: Boolean): LiveSeatUserInfo {
            return LiveSeatUserInfo(
                memberId = data.memberId,
                profilePicture = data.profilePicture,
                seatIndex = data.micIndex,
                selected = selected
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveSeatUserInfo> {
            override fun createFromParcel(parcel: Parcel): LiveSeatUserInfo {
                // A leading 0 gives a null memberId without reading another int; otherwise the
                // next int is the id.
                return LiveSeatUserInfo(
                    memberId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    profilePicture = parcel.readString(),
                    seatIndex = parcel.readInt(),
                    selected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LiveSeatUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // memberId is written as a presence flag followed by the value, so 42 writes 1 then 42,
        // while null writes only 0.
        memberId?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(profilePicture)
        parcel.writeInt(seatIndex)
        // selected is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }
}
