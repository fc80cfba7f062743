/*
 * Carries one mission entry across Android Parcel boundaries. writeToParcel writes the fields in
 * declaration order, and the private parcel constructor reads them back in that same order, so the
 * two must change together. The optional gift list is nested by handing each item to
 * GiftDetailBean's own parcel code.
 */
package com.rendalia.tianmi.bean.mission

import android.os.Parcel
import android.os.Parcelable

data class DayMissionInfo(
    var currentStep: Int = 0,
    var jumpOperation: String? = null,
    var missionFlag: Int = 0,
    var missionId: Int = 0,
    var missionIdentify: String = "",
    var missionRecordId: Int = 0,
    var missionSort: Int = 0,
    var missionStep: Int = 0,
    var missionTitle: String = "",
    var roomJumpOption: String? = null,
    var buttonName: String? = null,
    var clickAction: Int = 0,
    var leftBroadcastCount: Int = 0,
    var giftDetail: List<GiftDetailBean>? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks it up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayMissionInfo> {
            override fun createFromParcel(parcel: Parcel): DayMissionInfo {
                return DayMissionInfo(parcel)
            }

            override fun newArray(size: Int): Array<DayMissionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * missionIdentify and missionTitle are read with !!, so a parcel holding null there throws.
     * writeToParcel cannot write null for them, because both properties are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        // presence flag, then size, then each item
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { GiftDetailBean.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentStep)
        parcel.writeString(jumpOperation)
        parcel.writeInt(missionFlag)
        parcel.writeInt(missionId)
        parcel.writeString(missionIdentify)
        parcel.writeInt(missionRecordId)
        parcel.writeInt(missionSort)
        parcel.writeInt(missionStep)
        parcel.writeString(missionTitle)
        parcel.writeString(roomJumpOption)
        parcel.writeString(buttonName)
        parcel.writeInt(clickAction)
        parcel.writeInt(leftBroadcastCount)
        // The local copy lets the var property smart-cast to non-null. The list is written as 0
        // for null, otherwise as 1, then the size, then the items. For example, two gifts write 1,
        // 2, then two GiftDetailBean records.
        val list = giftDetail
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
