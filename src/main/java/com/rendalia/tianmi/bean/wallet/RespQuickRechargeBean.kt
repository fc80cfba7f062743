/*
 * Fixes BaseResponseBean's type parameter to QuickRechargeBean as a concrete response class.
 */
package com.rendalia.tianmi.bean.wallet

import com.rendalia.tianmi.basic.BaseResponseBean

class RespQuickRechargeBean : BaseResponseBean<QuickRechargeBean>()
