/*
 * Integer codes for a period's unit, from day (1) to year (4), and for buying (0) versus
 * subscribing (1).
 */
package com.rendalia.tianmi.main.personal.noble

object NobleConstants {
    const val PERIOD_TYPE_DAY = 1
    const val PERIOD_TYPE_WEEK = 2
    const val PERIOD_TYPE_MONTH = 3
    const val PERIOD_TYPE_YEAR = 4

    const val TYPE_BUY = 0
    const val TYPE_SUBSCRIPTION = 1
}
