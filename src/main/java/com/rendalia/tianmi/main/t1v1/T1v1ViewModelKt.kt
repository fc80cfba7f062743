/*
 * Stores the device clock minus the server time in milliseconds, so a positive offset means the
 * device clock is ahead.
 */
package com.rendalia.tianmi.main.t1v1

import com.rendalia.tianmi.tools.others.log

internal fun syncT1v1ServerTimeOffset(serverTime: Long) {
    t1v1ServerTimeOffset = System.currentTimeMillis() - serverTime
    log("app to serverTime offset is ${t1v1ServerTimeOffset/ 1000}s")
}


var t1v1ServerTimeOffset = 0L
