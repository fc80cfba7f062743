/*
 * Concrete BaseResponseBean subclass whose payload type is GirlNewGuideInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespGirlNewGuideInfo : BaseResponseBean<GirlNewGuideInfo>()
