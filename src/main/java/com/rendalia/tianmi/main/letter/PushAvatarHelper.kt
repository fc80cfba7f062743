/*
 * Resolves a member's profile picture into a Bitmap for use with a push notification. require
 * fetches the member detail, then loads the picture on an IO thread, and delivers the result on
 * the UI thread. An empty picture URL, a failed detail request or a failed image load all fall
 * back to the launcher icon. Only a null memberId yields a null bitmap, and that callback runs at
 * once on the caller's thread.
 */
package com.rendalia.tianmi.main.letter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread

object PushAvatarHelper {
    fun require(memberId: Int?, callback: (Bitmap?) -> Unit) {
        if (memberId == null) {
            callback(null)
        } else {
            // A failed detail request passes null here, which ends in the launcher icon.
            requestUserInfo(memberId) { userInfo ->
                prepareNotificationImage(userInfo?.profilePicture, callback)
            }
        }
    }

    private fun prepareNotificationImage(imageUrl: String?, callback: (Bitmap?) -> Unit) {
        // Glide's submit().get() blocks until the image is loaded, so the work must stay off the
        // main thread.
        runOnIOThread {
            if (imageUrl.isNullOrEmpty()) {
                var bitmap = BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher)
                runOnUIThread {
                    callback(bitmap)
                }
            } else {
                var bitmap: Bitmap? = null
                try {
                    bitmap = Glide
                        .with(appContext)
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Any load error leaves bitmap null, so the launcher icon is used instead.
                bitmap = bitmap ?: BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher)
                runOnUIThread {
                    callback(bitmap)
                }
            }
        }
    }

    /**
     * The callback always fires, with null on failure, so require always reaches
     * prepareNotificationImage.
     */
    private fun requestUserInfo(memberId: Int, retry: Int = 0, callback: (UserInfo?) -> Unit) {
        log("PushAvatarHelper requestUserInfo ${memberId} retry $retry")
        api2.memberDetail(memberId, object : ApiRespListener<UserInfo>() {
            override fun onSuccess(t: UserInfo) {
                log("PushAvatarHelper requestUserInfo ${memberId} success $t")
                callback(t)
            }

            override fun onFailure(e: Throwable) {
                // The base failure handling runs before null is handed on.
                super.onFailure(e)
                log("PushAvatarHelper requestUserInfo ${memberId} error")
                callback(null)
            }
        })
    }
}
