/*
 * Carries one mic waiting-list entry and makes it Parcelable so Android can pass it between
 * components. writeToParcel and CREATOR.createFromParcel must keep the same field order: two
 * strings, flagged id, flagged applyId, then connectRoomId. from builds an entry from an
 * IMRespUserInfo but leaves connectRoomId null.
 */
package com.rendalia.tianmi.bean.studio.link

import android.os.Parcel
import android.os.Parcelable

import com.rendalia.tianmi.bean.personal.IMRespUserInfo

data class MicWaitingItemBean(
    var nickName: String? = null,
    var profilePicture: String? = null,
    var id: Int? = null,

    var applyId: Int? = null,
    var connectRoomId: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicWaitingItemBean> =
            object : Parcelable.Creator<MicWaitingItemBean> {
                // Each nullable Int is read as a flag, then a value; a 0 flag means null and no
                // value follows, so a null id is written as just 0.
                override fun createFromParcel(parcel: Parcel) = MicWaitingItemBean(
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<MicWaitingItemBean>(size)
            }

        /**
         * Returns null when given a null user.
         */
        fun from(user: IMRespUserInfo?): MicWaitingItemBean? {
            if (user == null) return null
            val bean = MicWaitingItemBean()
            bean.id = user.id
            bean.nickName = user.nickName
            bean.profilePicture = user.profilePicture
            bean.applyId = user.applyId
            return bean
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(nickName)
        writeString(profilePicture)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id!!)
        }
        if (applyId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(applyId!!)
        }
        writeString(connectRoomId)
        // Returns Unit so the with block matches writeToParcel's Unit return type.
        Unit
    }
}
