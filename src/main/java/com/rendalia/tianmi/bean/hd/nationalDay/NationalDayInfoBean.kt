/*
 * Groups four nullable fields: a StyleInfo, two image strings and an ImageInfoV2.
 */
package com.rendalia.tianmi.bean.hd.nationalDay

import com.rendalia.tianmi.bean.ImageInfoV2

data class NationalDayInfoBean(val styleInfo: StyleInfo?,val awardExplainImg: String?,val ruleExplainImg: String?,val topImage: ImageInfoV2?)
