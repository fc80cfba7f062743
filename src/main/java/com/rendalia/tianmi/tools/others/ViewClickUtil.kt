/*
 * Gives a View a debounced click listener, storing the last accepted click time in a view tag.
 */
package com.rendalia.tianmi.tools.others

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R

/**
 * View扩展点击防抖
 */
fun View.setOnClickCallback(interval: Long = 1000, callback: (View) -> Unit) {
    if (!this.isClickable) {
        this.isClickable = true
    }
    if (!this.isFocusable) {
        this.isFocusable = true
    }
    setOnClickListener {
        // Tracking runs before the debounce check, so even dropped clicks are reported.
        Tracker.onClick(it)
        if (it == null) {
            return@setOnClickListener
        }
        val lastClickTimestamp = it.getTag(R.id.view_last_click_timestamp)?.toString()?.toLongOrNull() ?: 0
        val currentClickTimestamp = System.currentTimeMillis()
        // Example: with interval 1000 and an accepted click at t=5000, a click at t=5600 is
        // dropped and leaves the stored time at 5000.
        if (currentClickTimestamp - lastClickTimestamp < interval) {
            return@setOnClickListener
        }
        it.setTag(R.id.view_last_click_timestamp, currentClickTimestamp)
        callback(it)
    }
}
