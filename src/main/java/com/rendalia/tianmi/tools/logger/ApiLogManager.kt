/*
 * Writes each API exchange to the API log module. Each entry is three blank lines, then a
 * millisecond timestamp, then the request, elapsed time and response text from Response.string().
 */
package com.rendalia.tianmi.tools.logger

import com.rendalia.tianmi.tools.timeDesc
import com.jiandanlangman.requester.ParsedData
import com.jiandanlangman.requester.Response

/**
 * 记录api请求和返回stringResponse的准确记录类
 */
object ApiLogManager {
    private fun getCurrTimestampDesc(): String {
        return System.currentTimeMillis().timeDesc(pattern = "yyyy-MM-dd HH:mm:ss.SSS")
    }

    fun record(response: Response<out ParsedData>) {
        LogRecordUtil.record(LogRecordModule.API, "\n\n\n${getCurrTimestampDesc()} ${response.string()}")
    }
}
