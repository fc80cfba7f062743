package com.rendalia.tianmi.bean.studio.audio

/**
 * Only micStatus 1 counts as locked; any other value reads as unlocked.
 */
data class MicInfoBean(
     val nickName: String? = null,
     val memberId: Int? = null,
     val profilePicture: String? = null,
     /** ０解锁 1锁上 */
     val micStatus: Int,
     val micIndex: Int,
     val isAdmin: Int = 0, ////管理1 非管理0
     val isHost: Int = 0,
     /** 主播操作1  未操作0 */
     val isMuteByOwner: Int = 0,
     /** 自己操作1  未操作0 */
     val isMuteBySelf: Int = 0,

     /** 声音大小 */
     var volume: Int = 0,
){

     /** 所属位置是否被锁 (true 被锁)*/
     val isLocked
          get() = micStatus == 1

}
