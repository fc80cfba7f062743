package com.rendalia.tianmi.sdk.zego

import com.rendalia.tianmi.tools.logger.Logger

// Supplies the logger used by the event dispatcher.
internal object ZegoEventDispatcherLoggerClosure2 : () -> Logger {
    /**
     * Each call builds a new Logger tagged "ZegoLiveManagerEvent"; nothing is cached here.
     */
    override fun invoke(): Logger {
        return Logger("ZegoLiveManagerEvent")
    }
}
