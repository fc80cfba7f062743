/*
 * Factory lambda that creates an executor for IO work.
 */
package com.rendalia.tianmi.tools.others

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object UtilIoThreadPoolClosure2 : () -> ExecutorService {

    override fun invoke(): ExecutorService {
        // Each call makes a new pool with four fixed threads.
        return Executors.newFixedThreadPool(4)
    }
}
