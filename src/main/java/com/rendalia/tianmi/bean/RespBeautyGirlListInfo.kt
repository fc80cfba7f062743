/*
 * Concrete BaseResponseBean subclass whose payload type is BeautyGirlListInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespBeautyGirlListInfo : BaseResponseBean<BeautyGirlListInfo>()
