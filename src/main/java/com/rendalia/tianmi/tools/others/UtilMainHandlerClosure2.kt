/*
 * Factory lambda returning a new Handler bound to the main thread's Looper.
 */
package com.rendalia.tianmi.tools.others

import android.os.Handler
import android.os.Looper

internal object UtilMainHandlerClosure2 : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
