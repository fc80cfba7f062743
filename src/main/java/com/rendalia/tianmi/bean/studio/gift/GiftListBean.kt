/*
 * Holds one gift entry and lets it cross Android component boundaries as a Parcelable. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them. Each nullable
 * Int goes out as a 0/1 presence flag, followed by the value only when present. The nested name
 * list is written inline, element by element. Display text comes from two computed properties: one
 * resolves the localized name, the other appends the give amount.
 */
package com.rendalia.tianmi.bean.studio.gift

import android.os.Parcel
import android.os.Parcelable
import com.rendalia.tianmi.tools.others.LanguageUtils

data class GiftListBean(
    var id: Int = 0,
    val giftPrice: Int? = 0,
    val giftValue: Int? = 0,
    val giveAmount: Int = 1,
    var isChecked: Boolean = false,
    var giftImgUrl: String? = null,
    var srcUrl: String? = null,
    var giftName: String? = null,
    var giftDescription: String? = null,
    val lucky: Int? = null,
    var count: Int = 0,
    @Deprecated("deprecated property")
    var page: Int = 0,
    @Deprecated("deprecated property")
    var position: Int = 0,
    @Deprecated("deprecated property")
    var evensend: String? = null,
    var giftType: Int = 0,
    var sendType: Int = 0,
    var goldBalance: Float = 0f,
    var giftNameList: List<GiftNameLanguage>? = null,//名称多语言

    var relationType: String? = null, // 礼物类型
    var expireTime: Long = 0L,
    var exp: Int? = null,
    var giftIcon: String? = null,
    var srcUrl540: String = "",
) : Parcelable {



    /**
     * Resolves the display name in three steps. First it takes the first giftNameList entry whose
     * language equals the app locale's language, then the first "en" entry, then giftName; a
     * missing giftName gives an empty string. A step is skipped when its match is null or empty,
     * so an entry with a blank name falls through to the next step.
     */
    val giftNameByLanguage: String get() {
        // ① 先精确匹配
        val exactMatch = giftNameList?.firstOrNull { it.language == LanguageUtils.getAppLocale().language }?.name
        if (!exactMatch.isNullOrEmpty()) return exactMatch

        // ② fallback 兜底（英文优先）
        val english = giftNameList?.firstOrNull { it.language == "en" }?.name
        if (!english.isNullOrEmpty()) return english

        // ③ 最终兜底：giftName
        return giftName.orEmpty()
    }

    val giftInfo: String get() {
        // With giveAmount 3 and giftName "Rose" this yields "Rose * 3"; any amount below 1 yields
        // the name alone.
        return if (giveAmount < 1) {
            giftName.orEmpty()
        } else {
            "$giftName * $giveAmount"
        }
    }


    /**
     * The read order must mirror writeToParcel field for field; moving or dropping one read shifts
     * every later value. Each flag-guarded read consumes the flag Int and then, only if the flag
     * is nonzero, the value Int. The final non-null assertion relies on srcUrl540 being a non-null
     * String, so it is always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            List(size) { GiftNameLanguage.CREATOR.createFromParcel(parcel) }
        },
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A present value writes two Ints (for example 1 then 50); null writes only 0, which the
        // reader checks before reading a value.
        if (giftPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftPrice!!)
        }
        if (giftValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftValue!!)
        }
        parcel.writeInt(giveAmount)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(giftImgUrl)
        parcel.writeString(srcUrl)
        parcel.writeString(giftName)
        parcel.writeString(giftDescription)
        if (lucky == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lucky!!)
        }
        parcel.writeInt(count)
        // The deprecated fields are still written because the constructor reads them at these
        // positions.
        parcel.writeInt(page)
        parcel.writeInt(position)
        parcel.writeString(evensend)
        parcel.writeInt(giftType)
        parcel.writeInt(sendType)
        parcel.writeFloat(goldBalance)
        // The list is written as a flag, then the size, then each element's own fields. The reader
        // rebuilds it with List(size) and GiftNameLanguage.CREATOR.
        if (giftNameList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftNameList!!.size)
            giftNameList!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(relationType)
        parcel.writeLong(expireTime)
        if (exp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exp!!)
        }
        parcel.writeString(giftIcon)
        parcel.writeString(srcUrl540)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<GiftListBean> {
        override fun createFromParcel(parcel: Parcel) = GiftListBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GiftListBean>(size)
    }

    /**
     * @param language 语言标识
     * @param name 礼物名称
     */
    data class GiftNameLanguage(
        var language: String? = null,
        var name: String? = null,
    ): Parcelable {
        /**
         * Reads language then name, matching the order of writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(language)
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<GiftNameLanguage> {
            override fun createFromParcel(parcel: Parcel) = GiftNameLanguage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<GiftNameLanguage>(size)
        }
    }
}
