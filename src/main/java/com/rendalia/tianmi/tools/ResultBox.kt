/*
 * The latch opens only once, so the first setAndNotify releases every waiter; later calls only
 * change value.
 */
package com.rendalia.tianmi.tools

import java.util.concurrent.CountDownLatch

/** Hands one value from a callback to a thread that waits for it. */
class ResultBox<T>(initial: T) {
    @Volatile
    private var value: T = initial
    private val latch = CountDownLatch(1)

    fun setAndNotify(value: T) {
        // Written before countDown, so a waiter that the latch releases reads it.
        this.value = value
        latch.countDown()
    }

    /** Waits until setAndNotify has run, then gives its value. */
    fun blockedGet(): T {
        latch.await()
        return value
    }
}
