/*
 * Opens the home screen at the tab chosen by position.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.task.TaskController
import kotlin.math.max
import kotlin.math.min

class ToAppHomePageAction(private val pos: Int, private val activity: WebJSActivity) : () -> Unit {
    override fun invoke() {
        // Clamps pos into 0..4, so -1 becomes 0 and 7 becomes 4.
        val index = max(0, min(4, pos))
        TaskController.postPageIndex(index)
        IndexActivity.start(activity)
    }
}
