/*
 * Fixes BaseResponseBean's type parameter to RechargeBean as a concrete response class.
 */
package com.rendalia.tianmi.bean.wallet

import com.rendalia.tianmi.basic.BaseResponseBean

class RechargeBeanResp : BaseResponseBean<RechargeBean>()
