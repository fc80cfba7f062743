/*
 * Types a response whose payload is one FansGroupMyJoinBean.
 */
package com.rendalia.tianmi.bean.live.fans

import com.rendalia.tianmi.basic.BaseResponseBean

class FansGroupMyJoinBeanResp : BaseResponseBean<FansGroupMyJoinBean>()
