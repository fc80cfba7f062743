/*
 * Factory lambda that builds a new default Gson on each call.
 */
package com.rendalia.tianmi.tools.others

import com.google.gson.Gson

internal object UtilGsonClosure2 : () -> Gson {

    override fun invoke(): Gson {
        return Gson()
    }
}
