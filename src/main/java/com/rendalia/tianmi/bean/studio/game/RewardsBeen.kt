/*
 * Holds lucky turntable data: the active version, the per-round cost for version 2, the wheel
 * order, the awards shown in the middle and other winners. It flattens this data to a Parcel by
 * hand, so writeToParcel and the private Parcel constructor must agree field for field: two ints,
 * then three lists, each written as a presence flag, a size and the elements. The companion
 * CREATOR wraps that constructor, and WinAward elements are rebuilt through a creator fetched by
 * reflection.
 */
package com.rendalia.tianmi.bean.studio.game

import android.os.Parcel
import android.os.Parcelable

data class RewardsBeen(
    // 幸运转盘 当前活动版本, 1表示幸运转盘1.0 2表示幸运转盘2.0
    var version: Int = 0,
    // 每轮消费 幸运转盘2.0
    var drawConsumption: Int = 0,
    // 转盘的排序 1.0 与2.0代表一个东西
    var numberList: List<Int>? = null,
    // winAwardList 中间展示的 项
    var winAwardList: List<WinAward>? = null,
    // 其他中奖用户(1.0与2.0都一样)
    var gameRewardNameInfoDto: List<GameRewardNameInfoDtoBean>? = null
) : Parcelable {
    // 每个列表: 标记(0 为 null), 长度, 元素
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() },
        if (source.readInt() == 0) null else List(source.readInt()) { winAwardCreator.createFromParcel(source) },
        if (source.readInt() == 0) null else List(source.readInt()) { GameRewardNameInfoDtoBean.CREATOR.createFromParcel(source) }
    )

    /**
     * No file descriptors are written, so this reports 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(version)
        out.writeInt(drawConsumption)
        // Copied to a local so the null check smart-casts a var property.
        val numberList = numberList
        if (numberList == null) {
            out.writeInt(0)
        } else {
            // A present list writes flag 1 even when it is empty, so an empty list reads back as
            // empty, not null; for example, [3, 1, 2] is written as 1, 3, 3, 1, 2.
            out.writeInt(1)
            out.writeInt(numberList.size)
            for (number in numberList) {
                out.writeInt(number)
            }
        }
        val winAwardList = winAwardList
        if (winAwardList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(winAwardList.size)
            for (award in winAwardList) {
                // Each award writes its own fields, and winAwardCreator reads them back in the
                // same order in the constructor.
                award.writeToParcel(out, flags)
            }
        }
        val gameRewardNameInfoDto = gameRewardNameInfoDto
        if (gameRewardNameInfoDto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gameRewardNameInfoDto.size)
            for (bean in gameRewardNameInfoDto) {
                bean.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsBeen> = object : Parcelable.Creator<RewardsBeen> {
            override fun createFromParcel(source: Parcel): RewardsBeen = RewardsBeen(source)
            override fun newArray(size: Int): Array<RewardsBeen?> = arrayOfNulls(size)
        }
    }
}

// The CREATOR that @Parcelize makes for WinAward is not visible to Kotlin code; it is read from
// the class.
@Suppress("UNCHECKED_CAST")
private val winAwardCreator: Parcelable.Creator<WinAward>
    get() = WinAward::class.java.getField("CREATOR").get(null) as Parcelable.Creator<WinAward>
