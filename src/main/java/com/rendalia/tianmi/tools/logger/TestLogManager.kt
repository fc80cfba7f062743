/*
 * Test logging. Each record call prints "TestLog value" through log() and then appends the value,
 * with a millisecond timestamp, to the TEST module through LogRecordUtil.
 */
package com.rendalia.tianmi.tools.logger

import com.rendalia.tianmi.tools.timeDesc
import com.rendalia.tianmi.tools.others.log

/**
 * 测试日志记录
 */
object TestLogManager {

    //获取当前时间描述
    private fun getCurrTimestampDesc(): String {
        return System.currentTimeMillis().timeDesc(pattern = "yyyy-MM-dd HH:mm:ss.SSS")
    }

    fun record(value: String) {
        log("TestLog $value")
        LogRecordUtil.record(LogRecordModule.TEST, "${getCurrTimestampDesc()} $value")
    }
}
