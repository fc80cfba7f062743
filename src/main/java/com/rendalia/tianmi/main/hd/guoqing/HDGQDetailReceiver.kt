/*
 * Handles broadcasts for the detail activity; only the refresh info action makes it call
 * refreshPage, and any other action is ignored.
 */
package com.rendalia.tianmi.main.hd.guoqing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HDGQDetailReceiver(private val activity: HDGQDetailActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if ("com.rendalia.tianmi.HDRefreshInfo" == intent.action) {
            activity.refreshPage()
        }
    }
}
