/*
 * Carries a trade number and an order number, both nullable, through a Parcel.
 */
package com.rendalia.tianmi.bean.consumption.pay

import android.os.Parcel
import android.os.Parcelable

data class CodaPayOrderNoBean(
    var tradeNo: String? = null, //交易号
    var orderNo: String? = null, //订单号
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CodaPayOrderNoBean> {
        /**
         * Reads tradeNo and then orderNo by position, matching the order writeToParcel writes
         * them; a null that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): CodaPayOrderNoBean {
            return CodaPayOrderNoBean(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CodaPayOrderNoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tradeNo)
        parcel.writeString(orderNo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
