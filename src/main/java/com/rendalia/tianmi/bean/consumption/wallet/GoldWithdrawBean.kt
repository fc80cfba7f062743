/*
 * Record of one gold withdrawal order. It holds amounts as BigDecimal, audit and transfer steps as
 * Long values and status codes as Int, all defaulting to null or zero.
 */
package com.rendalia.tianmi.bean.consumption.wallet

import java.math.BigDecimal

/**
 * withdrawUsd and withdrawGold are BigDecimal, so amounts keep exact decimal digits instead of
 * binary floating-point rounding.
 */
data class GoldWithdrawBean(var id: String? = null,
                            var orderNo: String? = null,
                            var operatorAuditTime: Long = 0L,
                            var agentAuditTime: Long = 0L,
                            var createTime: Long = 0L,
                            var auditStatus: Int = 0,
                            var withdrawUsd: BigDecimal? = null,
                            var withdrawGold: BigDecimal? = null,
                            var agentTransferAccountsTime: Long = 0L,
                            var memberConfirmTransferTime: Long = 0L,
                            var status: Int = 0,
                            var appealId: Int = 0,
                            var appealStatus: Int = 0,
                            var areaCode: String? = null,
                            var bankInfo: String? = null,
                            var phone: String? = null)
