/*
 * Logging front for 1v1 features. Each method prints a tagged line through log() and then appends
 * the same text, with a millisecond timestamp, to the T1v1 module through LogRecordUtil. The three
 * methods differ only in the prefix that marks the source: SDK, controller or UI.
 */
package com.rendalia.tianmi.tools.logger

import com.rendalia.tianmi.tools.timeDesc
import com.rendalia.tianmi.tools.others.log

/**
 * 1v1日志记录
 * 规定1v1相关的日志打印使用本类进行
 */
object LiveLogManager {

    //获取当前时间描述
    private fun getCurrTimestampDesc(): String {
        return System.currentTimeMillis().timeDesc(pattern = "yyyy-MM-dd HH:mm:ss.SSS")
    }

    fun recordSdk(value: String) {
        log("ZegoLiveManager $value")
        LogRecordUtil.record(LogRecordModule.T1v1, "${getCurrTimestampDesc()} ZegoLiveManager $value")
    }

    fun recordCtrl(value: String) {
        log("1v1Controller $value")
        LogRecordUtil.record(LogRecordModule.T1v1, "${getCurrTimestampDesc()} 1v1Controller $value")
    }

    fun recordUI(value: String) {
        log("1v1UI $value")
        // The recorded prefix is "UI", while the console line above uses "1v1UI".
        LogRecordUtil.record(LogRecordModule.T1v1, "${getCurrTimestampDesc()} UI $value")
    }
}
