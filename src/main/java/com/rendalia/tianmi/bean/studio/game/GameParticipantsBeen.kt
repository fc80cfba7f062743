/*
 * Holds one game participant's profile and winning or revival data, and flattens it into an
 * Android Parcel. writeToParcel first writes the ten string and non-null int fields in constructor
 * order. It then writes each nullable number as a 0/1 presence flag, followed by the value only
 * when present. CREATOR reads everything back in the same order and passes the results
 * positionally to the constructor. Any added, removed or reordered field must change both sides
 * together, or every later read falls out of step.
 */
package com.rendalia.tianmi.bean.studio.game

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe　游戏参与者
 */
data class GameParticipantsBeen (
    var memberId: String? = null,
    var avatar_img_url: String? = null, // 头像
    var nickname:String? = null, // 昵称
    var can_resurgence: Int, // 是否可复活
    var resurgence_amount: Int, // 复活价格
    var win_total_amount: Int, // 赢得总金额
    var roomNo: String? = null,
    var nickName: String? = null,
    var profilePicture: String? = null,
    var headframeUrl: String? = null, // 头像框
    var outSort:Int? = null, // 中奖序号
    var outTime:Long? = null, // 中奖时间
    var winAmount:Int? = null, // 中奖金额
    var returnFlag:Int? = null, // 是否返鲸币
    var nextOutFlag:Int? = null, // 下期是否中奖
    var revivePrice:Int? = null // 复活价格

) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(memberId)
        writeString(avatar_img_url)
        writeString(nickname)
        // can_resurgence, resurgence_amount and win_total_amount are non-null Int, so they are
        // written bare with no presence flag.
        writeInt(can_resurgence)
        writeInt(resurgence_amount)
        writeInt(win_total_amount)
        writeString(roomNo)
        writeString(nickName)
        writeString(profilePicture)
        writeString(headframeUrl)
        // The nullable fields take one or two slots: outSort = 3 writes 1 then 3, while null
        // writes only 0.
        if (outSort == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(outSort!!)
        }
        if (outTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // outTime is a Long, so the reader must call readLong at this same position, not
            // readInt.
            writeLong(outTime!!)
        }
        if (winAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(winAmount!!)
        }
        if (returnFlag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(returnFlag!!)
        }
        if (nextOutFlag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nextOutFlag!!)
        }
        if (revivePrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(revivePrice!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameParticipantsBeen> = object : Parcelable.Creator<GameParticipantsBeen> {
            // Kotlin evaluates these arguments left to right, so reads follow the write order;
            // each conditional reads its flag first and reads the value only when the flag is
            // nonzero.
            override fun createFromParcel(parcel: Parcel): GameParticipantsBeen = GameParticipantsBeen(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            // Required by Parcelable.Creator to allocate arrays when lists or arrays of this type
            // are unparcelled.
            override fun newArray(size: Int): Array<GameParticipantsBeen?> = arrayOfNulls(size)
        }
    }


}
