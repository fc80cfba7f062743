/*
 * Thin wrapper over android.util.Log. It prints info and error lines under a fixed tag only when
 * show is true; show is false unless the caller passes true.
 */
package com.rendalia.tianmi.tools.logger

import android.util.Log

class Logger(val tag: String, private val show: Boolean = false) {

    fun i(msg: String) {
        if (show) {
            Log.i(tagName(), msg)
        }
    }

    fun e(msg: String) {
        if (show) {
            Log.e(tagName(), msg)
        }
    }

    private fun tagName(): String {
        return tag
    }
}
