/*
 * Describes one reward entry, with its id, name, type, price, count, image URL and position, and
 * makes it Parcelable. writeToParcel and CREATOR must keep identical field order, since values are
 * read back positionally.
 */
package com.rendalia.tianmi.bean.studio.game

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe　返利信息
 */
data class GameRewardNameInfoDtoBean(
    var rewardId: Int = 0,
    var rewardName: String? = null, // 名称
    var rewardType: Int = 0, // 类型
    var rewardPrice: Int = 0, // 价格
    var rewardCount: Int = 0, // 中奖数量
    var rewardurl: String? = null, // 图片地址
    var position: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes every field with no null flags; writeString already handles a null rewardName or
     * rewardurl.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(rewardId)
        writeString(rewardName)
        writeInt(rewardType)
        writeInt(rewardPrice)
        writeInt(rewardCount)
        writeString(rewardurl)
        writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameRewardNameInfoDtoBean> = object : Parcelable.Creator<GameRewardNameInfoDtoBean> {
            // The seven reads must match the seven writes above one for one, so the order must
            // stay the same.
            override fun createFromParcel(parcel: Parcel): GameRewardNameInfoDtoBean = GameRewardNameInfoDtoBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<GameRewardNameInfoDtoBean?> = arrayOfNulls(size)
        }
    }
}
