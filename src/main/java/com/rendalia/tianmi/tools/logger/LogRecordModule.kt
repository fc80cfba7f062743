/*
 * Module keys passed to LogRecordUtil.record to pick which log each entry goes to.
 */
package com.rendalia.tianmi.tools.logger

object LogRecordModule {
    const val T1v1 = "appLog1v1"
    const val TEST = "appLogTest"
    const val API = "appLogApi"
    const val IM = "appLogIM"

    const val ZEGO = "zego"
}
