/*
 * Response wrapper whose payload is a list of GiftListBean entries.
 */
package com.rendalia.tianmi.bean.gift

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListGiftListBean : BaseResponseBean<List<GiftListBean>>()
