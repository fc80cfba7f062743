/*
 * Integer codes naming payment kinds, kept as constants on the interface's companion; non-negative
 * codes form one group and negative codes another.
 */
package com.rendalia.tianmi.main.pay

/**
 * 支付类型
 */
interface PayType {
    companion object {
        const val Change = 0
        const val Iphone = 1
        const val Google = 2
        const val CodaPay = 3
        const val EbankingPay = 5
        const val ViPay = 6
        const val QRcodePay = 7
        const val Paypal = 8
        const val Paypal_Quick = 81

        const val PROXY = -2
        const val System = -1
        const val MANUAL_GOOGLE = -3
        const val MANUAL_IPHONE = -4
        const val ADMIN_TRANSFER = -5
        const val ADMIN_CASH = -6
        const val IA_BACK = -7
    }
}
