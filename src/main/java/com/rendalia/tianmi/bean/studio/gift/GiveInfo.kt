/*
 * Carries one gift-giving record (giver, gift, amount, time and receiver) and flattens it into an
 * Android Parcel and back. writeToParcel writes the seventeen properties in one fixed order, and
 * CREATOR.createFromParcel reads them back by position into the constructor, so the two lists must
 * stay in step.
 */
package com.rendalia.tianmi.bean.studio.gift

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so a record built with no arguments holds zeros and null strings;
 * restoring from a Parcel always passes all seventeen values.
 */
class GiveInfo (
    //主键ID
    val id:Int=0,
    val giveMemberId:Int=0,
    val giveMemberNickName:String?=null,
    val giveProfilePicture:String?=null,
    //用户显示等级
    val giveMemberLevel:Int=0,
    //礼物ID
    val giftId:Int=0,
    //礼物名称
    val giftName:String?=null,
    //创建时间(被赠送的时间)
    val createTime:Long=0,
    //此条的总数量
    val totalNumber:Int=0,
    //赠送学币
    val giveAmount:Int=0,
    // 被赠送的好友是不是自己关注(直播间使用 0不是  1是)
    val isFollowMember:Int=0,
    //身份【1直播人员2普通用户】
    val identity: Int = 0,
    // vip 等级
    val vipLevel:Int=0,
    //财富等级
    val financeLevel:Int=0,
    // 头像框网址
    val headframeUrl:String?=null,
    // 性别【0未知1男2女】
    val gender:Int=0,
    //接受赠送人的id
    val receiveMemberId:Int=0,
    ) : Parcelable {

    /**
     * Adding or moving a property means changing this list and the read list together; a mismatch
     * shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(giveMemberId)
        parcel.writeString(giveMemberNickName)
        parcel.writeString(giveProfilePicture)
        parcel.writeInt(giveMemberLevel)
        parcel.writeInt(giftId)
        parcel.writeString(giftName)
        // createTime is the only Long, so readLong must sit at the same position when reading.
        parcel.writeLong(createTime)
        parcel.writeInt(totalNumber)
        parcel.writeInt(giveAmount)
        parcel.writeInt(isFollowMember)
        parcel.writeInt(identity)
        parcel.writeInt(vipLevel)
        parcel.writeInt(financeLevel)
        parcel.writeString(headframeUrl)
        parcel.writeInt(gender)
        parcel.writeInt(receiveMemberId)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where the
     * Parcelable framework looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<GiveInfo> {
        override fun createFromParcel(parcel: Parcel): GiveInfo {
            return GiveInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt())
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<GiveInfo?> {
            return arrayOfNulls(size)
        }
    }


}
