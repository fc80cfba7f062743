/*
 * Logs named analytics events and passes them to DataRangerHelper on an IO thread; a null event
 * name is dropped.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.runOnIOThread

fun sendRealActive() {
}

fun analytics(event: String?) {
    if (event == null) return

    runOnIOThread {
        DebugLog.d("analytics event $event")
        DataRangerHelper.analytics(event)
    }
}

fun analytics(event: String?, value: String) {
    if (event == null) return

    runOnIOThread {
        DebugLog.d("analytics event $event label $event value $value")
        // The event name is also the only key of the property map.
        DataRangerHelper.analytics(event, mapOf(event to value))
    }
}
