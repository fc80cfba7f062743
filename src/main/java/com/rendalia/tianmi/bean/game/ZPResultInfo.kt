/*
 * Carries one gift, a gift list and tips; each may be null.
 */
package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.gift.GiftListBean

class ZPResultInfo(val giftInfo: GiftListBean?,val giftListInfo: List<GiftListBean>?, val tips: List<PaoDaoInfo>?)
