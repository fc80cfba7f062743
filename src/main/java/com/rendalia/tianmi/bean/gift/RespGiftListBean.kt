/*
 * Response wrapper whose payload is a single, possibly null, GiftListBean.
 */
package com.rendalia.tianmi.bean.gift

import com.rendalia.tianmi.basic.BaseResponseBean

class RespGiftListBean: BaseResponseBean<GiftListBean?>()
