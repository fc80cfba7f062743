/*
 * Supplies a Logger tagged for Zego live events, creating a new instance on every invoke.
 */
package com.rendalia.tianmi.main.see.basic.zego

import com.rendalia.tianmi.tools.logger.Logger

internal object ZegoEventDispatcherLoggerClosure2 : () -> Logger {
    override fun invoke(): Logger {
        return Logger("ZegoLiveManagerEvent")
    }
}
