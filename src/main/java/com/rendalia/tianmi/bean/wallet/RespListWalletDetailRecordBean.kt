/*
 * Fixes BaseResponseBean's type parameter to a list of WalletDetailRecordBean entries.
 */
package com.rendalia.tianmi.bean.wallet

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListWalletDetailRecordBean : BaseResponseBean<List<WalletDetailRecordBean>>()
