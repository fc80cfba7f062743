/*
 * Gives BaseResponseBean a concrete payload type: one LoveZpInfo.AngleDataBean.
 */
package com.rendalia.tianmi.bean.hd.love

import com.rendalia.tianmi.basic.BaseResponseBean

class AngleDataBeanResp : BaseResponseBean<LoveZpInfo.AngleDataBean>()
