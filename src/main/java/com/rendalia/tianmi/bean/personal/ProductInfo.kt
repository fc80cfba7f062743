/*
 * Parcels the price data for one entry, with a fixed field order shared by writeToParcel and
 * createFromParcel. Only the nullable discount needs an extra marker.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable

/**
 * 单个外观信息
 */
data class ProductInfo(
    //基础价格
    var basePrice: Int = 0,
    //折扣
    var discount: Float? = null,
    //折扣价
    var discountPrice: Int = 0,
    //周期天
    var periodDay: Int = 1,
    //外观id
    var productId: Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(basePrice)
        // A 0/1 marker comes before the discount. For null, only the marker 0 is written and no
        // float follows.
        if (discount==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeFloat(discount!!)
        }
        parcel.writeInt(discountPrice)
        parcel.writeInt(periodDay)
        parcel.writeInt(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(
                parcel.readInt(),
                if (parcel.readInt()==0) null else {
                    parcel.readFloat()
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
