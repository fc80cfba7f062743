/*
 * Holds one nullable Long as a plain class, so equality is by reference.
 */
package com.rendalia.tianmi.bean.t1v1

class T1v1BoySuperInviteInfo(
    val nextPushTime: Long?   // 下次可推送时间
)
