/*
 * Photo picking runs through shared static state. selectPhoto stores the limit and the callback in
 * the companion, then starts this screen, which opens the system chooser at once. When the chooser
 * answers, copyPicked copies the picked images into the cache. The callback is then taken out and
 * cleared, and the screen finishes before the callback gets the paths. A second selectPhoto before
 * that answer replaces the first limit and callback.
 */
package com.rendalia.tianmi.widgets.pub

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Picks up to max photos with the system's picker; the callback gets their local paths (an empty
 * list when the user backs out).
 */
class PhotoSelectActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen already has the chooser open and still gets its answer here, so it
        // must not start a second one.
        if (savedInstanceState != null) return
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1)
        startActivityForResult(Intent.createChooser(intent, null), REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything but RESULT_OK, such as a back press, gives an empty list.
        val paths = if (resultCode == RESULT_OK) copyPicked(data, max, ".jpg") else arrayListOf()
        // Cleared before finish and the call, so a later result cannot reach the same callback
        // twice.
        val done = callback
        callback = null
        finish()
        done?.invoke(paths)
    }

    companion object {
        private const val REQUEST = 1
        private var max = 1
        private var callback: ((List<String>) -> Unit)? = null

        fun selectPhoto(activity: Activity, max: Int = 1, callback: (List<String>) -> Unit) {
            this.max = max
            this.callback = callback
            activity.startActivity(Intent(activity, PhotoSelectActivity::class.java))
        }
    }
}
