/*
 * Groups four ImageInfoV2 values, each nullable, so callers must check each.
 */
package com.rendalia.tianmi.bean.hd

import com.rendalia.tianmi.bean.ImageInfoV2

data class GqImageInfo(
    val backgroundUrl: ImageInfoV2?,
    val ruleUrl: ImageInfoV2?,
    val awardRuleUrl: ImageInfoV2?,
    val awardRuleUrl2: ImageInfoV2?
)
