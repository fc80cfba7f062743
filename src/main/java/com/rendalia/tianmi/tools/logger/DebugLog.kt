package com.rendalia.tianmi.tools.logger

import android.util.Log

/**
 * Debug log lines: a message alone goes under the tag "DebugLog", or under the tag given first.
 */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic fun d(msg: String?) = d(TAG, msg)
    @JvmStatic fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic fun i(msg: String?) = i(TAG, msg)
    @JvmStatic fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic fun e(msg: String?) = e(TAG, msg)
    @JvmStatic fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
