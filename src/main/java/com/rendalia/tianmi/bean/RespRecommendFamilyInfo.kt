/*
 * Concrete BaseResponseBean subclass whose payload type is RecommendFamilyInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespRecommendFamilyInfo : BaseResponseBean<RecommendFamilyInfo>()
