/*
 * Holds one recharge option and lets it pass between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must always change together. extraPercent travels as a 0/1
 * presence flag plus its value, so a null survives the round trip.
 */
package com.rendalia.tianmi.bean.consumption.pay

import android.os.Parcel
import android.os.Parcelable

data class ChargeDetailBean(
    var isChecked: Boolean = false, //view 是否被选中
    var realGooglePrice: String? = null, //谷歌充值价格
    var chargeId: Int = 0, // 充值唯一id
    var money: String = "", // 价格
    var buyAmount: Int = 0, // 购买金额
    var payProvider: Int = 0, //支付方式
    var productId: String = "", //商品ID
    var moneyUnit: String = "",
    var moneyUnitDisp: String = "",
    var extraPercent: Int? = 0,
    var backGroundUrl: String = "",//背景
    var rewardIconUrl: String = "",
    var commonRewardUrl: String = "",
) : Parcelable {
    /**
     * Each write here pairs with one read in createFromParcel. Adding, removing or reordering a
     * field on only one side shifts every later read. isChecked is sent as the Int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(realGooglePrice)
        parcel.writeInt(chargeId)
        parcel.writeString(money)
        parcel.writeInt(buyAmount)
        parcel.writeInt(payProvider)
        parcel.writeString(productId)
        parcel.writeString(moneyUnit)
        parcel.writeString(moneyUnitDisp)
        // presence flag followed by the value, matching createFromParcel
        val extraPercent = extraPercent
        if (extraPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraPercent)
        }
        parcel.writeString(backGroundUrl)
        parcel.writeString(rewardIconUrl)
        parcel.writeString(commonRewardUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChargeDetailBean> {
        override fun createFromParcel(parcel: Parcel): ChargeDetailBean = with(parcel) {
            // Named arguments are evaluated in the order written, which keeps the reads in step
            // with writeToParcel. Each readString()!! throws if a null arrives; only
            // realGooglePrice and extraPercent may come back null.
            val result = ChargeDetailBean(
                isChecked = readInt() != 0,
                realGooglePrice = readString(),
                chargeId = readInt(),
                money = readString()!!,
                buyAmount = readInt(),
                payProvider = readInt(),
                productId = readString()!!,
                moneyUnit = readString()!!,
                moneyUnitDisp = readString()!!,
                extraPercent = if (readInt() == 0) null else readInt(),
                backGroundUrl = readString()!!,
                rewardIconUrl = readString()!!,
                commonRewardUrl = readString()!!,
            )
            return result
        }

        override fun newArray(size: Int): Array<ChargeDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
