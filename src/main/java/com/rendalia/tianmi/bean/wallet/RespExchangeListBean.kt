/*
 * Fixes BaseResponseBean's type parameter to ExchangeListBean as a concrete response class.
 */
package com.rendalia.tianmi.bean.wallet

import com.rendalia.tianmi.basic.BaseResponseBean

class RespExchangeListBean : BaseResponseBean<ExchangeListBean>()
