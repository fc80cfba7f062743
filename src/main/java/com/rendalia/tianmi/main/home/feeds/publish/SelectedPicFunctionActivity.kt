package com.rendalia.tianmi.main.home.feeds.publish

import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.widgets.pub.PhotoSelectActivity

/**
 * Picks up to 9 photos on the device for a new post, then opens the publish screen with them.
 */
object SelectedPicFunctionActivity {

    fun start(context: FragmentActivity, type: Int) {
        PhotoSelectActivity.selectPhoto(context, 9) { paths ->
            if (paths.isNotEmpty()) PublishDynaFunctionActivity.startPic(context, ArrayList(paths), 0, type)
        }
    }
}
