/*
 * Carries one turntable game round's state and lets Android pass it between components as a
 * Parcelable. The secondary constructor reads a Parcel in exactly the order writeToParcel writes
 * it. Any field added, removed or reordered must change in both places together, or every later
 * value is read from the wrong position. Nested participants use GameParticipantsBeen's own parcel
 * code. systime derives a clock reading from the shared turntableTimeOffset rather than from
 * stored data.
 */
package com.rendalia.tianmi.bean.studio.game

import android.os.Parcel
import android.os.Parcelable
import com.rendalia.tianmi.main.see.turntable.presenter.turntableTimeOffset

data class TurntableNewB(
    var id: Int? = null,

    var status: Int ?= null,           //游戏状态 1:准备中 2:游戏中 3:已完成 4:取消

    var join_amount: Int ?= null,      //剩余需要参与人数，为 0 ，可抽奖

    var type: Int ?= null,             //当前用户状态

    var msg_id: String ?= null,

    var is_owner_close: Int ?= null, //是否房主关闭

    var action:String ?= null,  //预留字段

    var win_info: GameParticipantsBeen ?= null,    //幸运儿数据

    var live_info: List<GameParticipantsBeen> ?= null,  //上一轮存活玩家

    var weed_info: GameParticipantsBeen ?= null,        //上一轮被淘汰玩家

    var total_amount: String ?= null,  //总参与花费

    var service_time: Long ?= null, //服务器此时时间

    var roundId: Long ?= null,

    var price: Int ?= null,    //价格档位

    var returnAble: Int ?= null,   //0：不可返回 1：可返回

    var players:List<GameParticipantsBeen> ?= null,

    var revivePlayer:GameParticipantsBeen?= null,

    var rewardPool: Int?= null,

    var createTime: Long
): Parcelable {
    /**
     * Each nullable number is preceded by a presence flag: a flag of 0 gives null and no value is
     * read, otherwise the next int or long is the value. Strings are read directly because
     * writeString encodes null itself.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GameParticipantsBeen.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<GameParticipantsBeen>().apply {
            // The count written before the elements drives the loop, so a list of two players
            // arrives as flag 1, count 2, then two participant records. An empty list comes back
            // as an empty list, not null.
            repeat(parcel.readInt()){
                this.add(GameParticipantsBeen.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else GameParticipantsBeen.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<GameParticipantsBeen>().apply {
            repeat(parcel.readInt()){
                this.add(GameParticipantsBeen.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else GameParticipantsBeen.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readLong()
    )

    /**
     * Writes flag 1 before every non-null value and a lone 0 for null, so a null id takes one int
     * in the parcel and a set id takes two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (status == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (join_amount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(join_amount!!)
        }
        if (type == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(msg_id)
        if (is_owner_close == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_owner_close!!)
        }
        parcel.writeString(action)
        // Nested objects are written inline after their flag, so how much they consume is set by
        // GameParticipantsBeen's writeToParcel and must match its createFromParcel.
        if (win_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            win_info!!.writeToParcel(parcel,flags)
        }
        if (live_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(live_info!!.size)
            live_info!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (weed_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            weed_info!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(total_amount)
        if (service_time == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(service_time!!)
        }
        if (roundId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(roundId!!)
        }
        if (price == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
        if (returnAble == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(returnAble!!)
        }

        if (players == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(players!!.size)
            players!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (revivePlayer == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            revivePlayer!!.writeToParcel(parcel,flags)
        }
        if (rewardPool == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(rewardPool!!)
        }
        // createTime is non-null, so it is written last with no flag, matching the constructor's
        // final plain readLong.
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared in the body, so it is not parceled and not part of the data class's equals,
     * hashCode or toString. It is recomputed on each access as device time minus
     * turntableTimeOffset: 1,000,500 minus 500 gives 1,000,000.
     */
    val systime get() = (System.currentTimeMillis() - turntableTimeOffset)

    /**
     * Named CREATOR so the Parcelable framework can find it when rebuilding instances.
     * createFromParcel hands the parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<TurntableNewB> {
        override fun createFromParcel(parcel: Parcel): TurntableNewB {
            return TurntableNewB(parcel)
        }

        // Returns an array of the requested size with every slot null.
        override fun newArray(size: Int): Array<TurntableNewB?> {
            return arrayOfNulls(size)
        }
    }
}
