package com.rendalia.tianmi.tools.logger

/** Lines about the IM screens, kept in the app's log record under the IM module. */
object RongLogManager {
    fun record(message: String) = LogRecordUtil.record(LogRecordModule.IM, message)
}
