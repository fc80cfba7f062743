/*
 * Carries a game draw's amount, image, name, result, position and detail, and lets Android pass it
 * through a Parcel; writeToParcel and CREATOR.createFromParcel mirror each other field by field.
 */
package com.rendalia.tianmi.bean.studio.game

import android.os.Parcel
import android.os.Parcelable

data class GameDrawRequestBean(
    var amount: Int = 0,
    var imgUrl: String = "",
    var name: String = "",
    var result: String = "",
    var position: Int = 0,
    var resultDetail: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GameDrawRequestBean> {
        override fun createFromParcel(parcel: Parcel): GameDrawRequestBean {
            // Each string read uses !!, so a null string in the parcel throws NullPointerException
            // here.
            return GameDrawRequestBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        /**
         * Array slots start null for the framework to fill.
         */
        override fun newArray(size: Int): Array<GameDrawRequestBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 需要按顺序写入，读出顺序同写入顺序
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(amount)
        out.writeString(imgUrl)
        out.writeString(name)
        out.writeString(result)
        out.writeInt(position)
        out.writeString(resultDetail)
    }
}
