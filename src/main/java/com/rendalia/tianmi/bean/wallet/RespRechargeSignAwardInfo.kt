/*
 * Fixes BaseResponseBean's type parameter to RechargeSignAwardInfo as a concrete response class.
 */
package com.rendalia.tianmi.bean.wallet

import com.rendalia.tianmi.basic.BaseResponseBean

class RespRechargeSignAwardInfo : BaseResponseBean<RechargeSignAwardInfo>()
