/*
 * Response type that fixes BaseResponseBean's type argument to HyGiftBean.
 */
package com.rendalia.tianmi.bean.wallet

import com.rendalia.tianmi.basic.BaseResponseBean

class HyGiftBeanResp : BaseResponseBean<HyGiftBean>()
