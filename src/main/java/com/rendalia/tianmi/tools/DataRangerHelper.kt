/*
 * Holds a started flag and the bound user id. analytics logs an event only after init, with
 * whichever user is bound at that moment.
 */
package com.rendalia.tianmi.tools

import android.content.Context
import com.rendalia.tianmi.tools.logger.DebugLog

/**
 * The app's analytics service: events with their properties, tied to the bound user once init has
 * run. Each event is written as a log line.
 */
object DataRangerHelper {
    private var started = false
    private var userId: String? = null

    @JvmStatic
    fun init(context: Context) {
        started = true
        DebugLog.d("DataRanger", "init ${context.packageName}")
    }

    @JvmStatic
    fun bindUser(id: String?) {
        // bindUser may run before or after init. A null id unbinds, and the log then shows user
        // null.
        userId = id
        DebugLog.d("DataRanger", "bindUser $id")
    }

    @JvmStatic
    fun analytics(event: String, params: Map<String, String>? = null) {
        if (!started) return
        DebugLog.d("DataRanger", "event $event user $userId params $params")
    }
}
