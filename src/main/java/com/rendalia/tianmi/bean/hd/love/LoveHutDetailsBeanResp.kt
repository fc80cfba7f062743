/*
 * Gives BaseResponseBean a concrete payload type: a single LoveHutDetailsBean.
 */
package com.rendalia.tianmi.bean.hd.love

import com.rendalia.tianmi.basic.BaseResponseBean

class LoveHutDetailsBeanResp : BaseResponseBean<LoveHutDetailsBean>()
