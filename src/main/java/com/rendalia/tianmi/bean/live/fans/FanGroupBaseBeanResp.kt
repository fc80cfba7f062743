/*
 * Types a response whose payload is one FanGroupBaseBean.
 */
package com.rendalia.tianmi.bean.live.fans

import com.rendalia.tianmi.basic.BaseResponseBean

class FanGroupBaseBeanResp : BaseResponseBean<FanGroupBaseBean>()
