/*
 * Holds two counts and a guard ranking list, defaulting to zero and empty.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import com.rendalia.tianmi.bean.studio.shouhu.GuardRankBean

data class GuardTop(

        val scount: Int = 0,

        val gcount: Int = 0,

        val topGuardRank: List<GuardRankBean> = emptyList()

)
