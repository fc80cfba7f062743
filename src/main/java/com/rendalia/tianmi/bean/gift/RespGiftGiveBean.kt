/*
 * Types the shared response wrapper with GiftGiveBean as its payload.
 */
package com.rendalia.tianmi.bean.gift

import com.rendalia.tianmi.basic.BaseResponseBean

class RespGiftGiveBean : BaseResponseBean<GiftGiveBean>()
