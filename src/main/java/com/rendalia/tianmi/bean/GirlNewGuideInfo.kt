/*
 * Combines a non-null doneMissionNum count with nullable lists of box entries and tasks.
 */
package com.rendalia.tianmi.bean

data class GirlNewGuideInfo(
    val doneMissionNum : Int,
    val boxInfos : List<GirlNewGuideBoxInfo>?,
    val tasks : List<GirlNewGuideTaskInfo>?
)
