/*
 * Integer codes for income list categories and live status, reached through the companion.
 */
package com.rendalia.tianmi.main.money.main.groupincome

interface IncomeType {

    companion object {

        const val TYPE_TODAY_SIGN = 0
        const val TYPE_TODAY_LIVE = 1
        const val TYPE_ALL_STREAMER = 2

        const val STATUS_LIVE = 0
        const val STATUS_UNLIVE = 1
    }
}
