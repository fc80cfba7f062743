/*
 * After the permission result, a grant opens the photo picker, and a denial does nothing. Only the
 * first selected photo is used, and an empty selection changes nothing. The compressed file's path
 * is stored on the activity, and then its tips, image area and commit button are refreshed to
 * match.
 */
package com.rendalia.tianmi.main.chatup

import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.pub.PhotoSelectActivity

class PhotoPermissionCallback(private val activity: AddChatupActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            PhotoSelectActivity.selectPhoto(activity) {
                it.firstOrNull()?.let {
                    Util.compressImage(it) {
                        activity.photoFilePath = it
                        activity.showTips()
                        activity.updateImageLayoutStatus()
                        activity.updateCommitButtonStatus()
                    }
                }
            }
        }
    }
}
