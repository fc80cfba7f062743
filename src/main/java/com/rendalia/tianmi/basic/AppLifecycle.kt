package com.rendalia.tianmi.basic

/**
 * Whether the app is in the foreground, as AppLifecycleObserver reports it.
 */
object AppLifecycle {
    @JvmStatic
    var isForeground = false
        @JvmName("isForegroundValue") get
        private set

    @JvmStatic
    fun isForeground() = isForeground

    fun onStart() {
        isForeground = true
    }

    fun onStop() {
        isForeground = false
    }
}
