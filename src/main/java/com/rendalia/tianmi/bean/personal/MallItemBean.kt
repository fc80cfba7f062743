/*
 * Carries one mall item's prices, equipment, image, period and optional product list, and lets
 * Android pass it through a Parcel. writeToParcel writes the fields in a fixed order, and the
 * parcel constructor, reached through CREATOR, reads them back in that same order, so both must
 * change together. Each nullable field is preceded by an int flag: 1 when a value follows, 0 when
 * it is null.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable

// 商城实体
data class MallItemBean(
    var basePrice: Int = 0,
    var discount: Float? = null,
    var discountPrice: Int = 0,
    var equipmentId: Int = 0,
    var equipmentName: String = "",
    var imgUrl: String = "",
    var periodDay: Int = 1,
    var productId: Int = 0,
    var productInfos: ArrayList<ProductInfo>? = null
) : Parcelable{
    /**
     * Reads in writeToParcel's order. The readString results are asserted non-null because both
     * string fields are non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt()!=0){
            // The size comes before the items, so flag 1, size 2 is followed by two ProductInfo
            // records.
            val s = parcel.readInt()
            ArrayList<ProductInfo>(s).apply { for (line in 0 until s){ add(ProductInfo.CREATOR.createFromParcel(parcel)) } }
        }else null

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(basePrice)
        dest.run {
            discount?.run {
                writeInt(1)
                writeFloat(this)
            }?:writeInt(0)
        }
        dest.writeInt(discountPrice)
        dest.writeInt(equipmentId)
        dest.writeString(equipmentName)
        dest.writeString(imgUrl)
        dest.writeInt(periodDay)
        dest.writeInt(productId)
        dest.run {
            productInfos?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }?:writeInt(0)
        }
    }


    companion object CREATOR : Parcelable.Creator<MallItemBean> {
        override fun createFromParcel(parcel: Parcel): MallItemBean {
            return MallItemBean(parcel)
        }

        override fun newArray(size: Int): Array<MallItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
