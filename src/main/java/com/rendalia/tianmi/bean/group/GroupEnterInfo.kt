/*
 * Carries a family name, a nullable voice room id and two integer flags.
 */
package com.rendalia.tianmi.bean.group

data class GroupEnterInfo(val familyName: String?,
                          val voiceRoomZegoId: String?,
                          val voiceRoomFlag: Int,
                          val autoAccept: Int)
