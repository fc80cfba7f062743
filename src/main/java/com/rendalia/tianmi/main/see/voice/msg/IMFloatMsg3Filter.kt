/*
 * Throttles calls: returns true to drop any call within 300 ms of the last accepted call, and only
 * an accepted call resets the timer.
 */
package com.rendalia.tianmi.main.see.voice.msg

object IMFloatMsg3Filter {
    private var filterTimestamp: Long = 0
    fun filter(): Boolean {
        val time = System.currentTimeMillis() - filterTimestamp
        val needFilter = time < 300
        if (needFilter) {
            return true
        }
        filterTimestamp = System.currentTimeMillis()
        return false
    }
}
