/*
 * On a granted permission, starts VideoSelectActivity through the activity's imageLauncher with a
 * limit of one selection. Nothing happens if permission is denied or the launcher is null.
 */
package com.rendalia.tianmi.main.dynamic.publish

import android.content.Intent
import com.rendalia.tianmi.widgets.videoselect.VideoSelectActivity

class ShowDynamicDialogVideoListener(private val activity: DynamicPublishActivity) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val intent = Intent(activity, VideoSelectActivity::class.java)
            intent.putExtra("EXTRA_MAX_NUM", 1)
            activity.imageLauncher?.launch(intent)
        }
    }
}
