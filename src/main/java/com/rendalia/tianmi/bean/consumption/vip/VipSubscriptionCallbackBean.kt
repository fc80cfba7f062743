/*
 * Carries a VIP level and an expiry value as a Parcelable, writing and reading both in one fixed
 * order.
 */
package com.rendalia.tianmi.bean.consumption.vip

import android.os.Parcel
import android.os.Parcelable

class VipSubscriptionCallbackBean(var vipLevel: Int = 0,
                                  var expireTime: Long = 0L) : Parcelable {

    override fun describeContents() = 0

    /**
     * The int goes before the long because createFromParcel calls readInt and then readLong, so
     * swapping these writes would corrupt both values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vipLevel)
        dest.writeLong(expireTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipSubscriptionCallbackBean> = object : Parcelable.Creator<VipSubscriptionCallbackBean> {
            override fun createFromParcel(source: Parcel) = VipSubscriptionCallbackBean(source.readInt(), source.readLong())

            override fun newArray(size: Int): Array<VipSubscriptionCallbackBean?> = arrayOfNulls(size)
        }
    }
}
