/*
 * Factory lambda that creates an executor for sequential background work.
 */
package com.rendalia.tianmi.tools.others

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object UtilWorkThreadPoolClosure2 : () -> ExecutorService {

    override fun invoke(): ExecutorService {
        // One thread, so submitted tasks run in submission order.
        return Executors.newSingleThreadExecutor()
    }
}
