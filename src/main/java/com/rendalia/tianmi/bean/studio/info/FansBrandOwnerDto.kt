/*
 * Holds one fan-group member's profile and fan-group standing and carries it between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back in that same order through the positional constructor. Any added, removed or
 * reordered field must change both places together, or every later read is misaligned.
 */
package com.rendalia.tianmi.bean.studio.info

import android.os.Parcel
import android.os.Parcelable

data class FansBrandOwnerDto(
        var fbLevel: Int = 0, //粉丝团level
        var fbLevelValue: Int = 0,//粉丝亲密度
        var fbName: String? = "", //粉丝团名称
        var fbStatus: Int? = 0,//用户在粉丝团的状态
        var fbUuid: String? = "",//粉丝群ID
        var fcUuid: String? = "",//粉丝俱乐部ID
        var gender: Int? = 0,//用户性别号（-1.未知 1.男 2.女）
        var headframeUrl: String? = "",//用户头像框地址
        var intimacy: Int = 0,//亲密度（魅力睿值）
        var nickName: String? = "",//用户昵称
        var ownerId: Int? = 0,//用户ID
        var profilePicture: String? = "",//用户头像
        var roomNo: Int = 0,//所在房间号(没有在房间则值为0)
        var vipLevel: Int? = 0,//会员等级
        var isSelected:Boolean = false
):Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeInt(fbLevel)
            writeInt(fbLevelValue)
            writeString(fbName)
            // A nullable Int is written as a presence flag and then the value, so null writes just
            // 0, while 3 writes 1 and then 3.
            if (fbStatus == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(fbStatus!!)
            }
            writeString(fbUuid)
            writeString(fcUuid)
            if (gender == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(gender!!)
            }
            writeString(headframeUrl)
            writeInt(intimacy)
            writeString(nickName)
            if (ownerId == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(ownerId!!)
            }
            writeString(profilePicture)
            writeInt(roomNo)
            if (vipLevel == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(vipLevel!!)
            }
            // A Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * The companion is named CREATOR so the class has the static CREATOR field that Parcel reading
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<FansBrandOwnerDto>{
        override fun createFromParcel(source: Parcel): FansBrandOwnerDto {
            // Each conditional argument reads its flag first and reads a second int only when the
            // flag is nonzero, mirroring the writer.
            return FansBrandOwnerDto(
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    if(source.readInt() == 0){ null } else { source.readInt() },
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0){ null } else { source.readInt() },
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    if(source.readInt() == 0){ null } else { source.readInt() },
                    source.readString(),
                    source.readInt(),
                    if(source.readInt() == 0){ null } else { source.readInt() },
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FansBrandOwnerDto?> {
            // The array holds size null slots for the Parcel machinery to fill.
            return arrayOfNulls(size)
        }

    }
}
