package com.rendalia.tianmi.main.home.feeds.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.main.home.tools.RequestCode
import com.rendalia.tianmi.widgets.pub.PhotoSelectActivity

/**
 * The photo step of a new post (and of the private album upload): picks up to 9 photos with
 * PhotoSelectActivity and answers request code TAKE_PHOTO with their paths under "Path" (nothing
 * when the user backs out).
 */
class SelectedPicFunctionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        PhotoSelectActivity.selectPhoto(this, 9) { paths ->
            if (paths.isNotEmpty()) setResult(RESULT_OK, Intent().putStringArrayListExtra("Path", ArrayList(paths)))
            finish()
        }
    }

    companion object {
        fun start(activity: Activity, type: Int) {
            activity.startActivityForResult(Intent(activity, SelectedPicFunctionActivity::class.java).putExtra("type", type), RequestCode.TAKE_PHOTO)
        }
    }
}
