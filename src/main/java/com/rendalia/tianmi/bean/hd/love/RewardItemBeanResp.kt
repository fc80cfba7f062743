/*
 * Response type carrying one LoveLevelBoxBean.RewardItemBean as its BaseResponseBean payload.
 */
package com.rendalia.tianmi.bean.hd.love

import com.rendalia.tianmi.basic.BaseResponseBean

class RewardItemBeanResp : BaseResponseBean<LoveLevelBoxBean.RewardItemBean>()
