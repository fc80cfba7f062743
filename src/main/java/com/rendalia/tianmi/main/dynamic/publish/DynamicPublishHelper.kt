/*
 * Publishes a post through api2.releaseDynamic while a loading dialog is shown, and reports the
 * response code to the caller. The anonymous listener passes the code from invoke to the callback.
 * It closes the dialog in onSuccess and in onFailure, each after the base handling runs. The two
 * LiveData fields are process-wide holders for a picked video and a captured video path, because
 * they live in a singleton object.
 */
package com.rendalia.tianmi.main.dynamic.publish

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.bean.personal.DynamicVideoBean
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

object DynamicPublishHelper {

    val selectedVideoPath = MutableLiveData<DynamicVideoBean>()
    val videoCapturedPath = MutableLiveData<String>()

    fun releaseDynamic(
        activity: FragmentActivity,
        dynamicType: Int,
        dynamicContent: String,
        imgs: String = "",
        videoUrl: String = "",
        videoCoverPic: String = "",
        callback: (Int) -> Unit
    ) {
        // A new dialog is created for each call, so overlapping calls each show and close their
        // own.
        val dialog = LoadingDialog.Builder(activity).create()
        dialog.show()
        api2.releaseDynamic(dynamicType, dynamicContent, imgs, videoUrl, videoCoverPic, object : ApiRespListener<Any>() {
            override fun invoke(it: BaseResponseBean<Any>) {
                callback.invoke(it.code)
            }

            override fun onSuccess(t: Any?) {
                super.onSuccess(t)
                dialog.dismiss()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                dialog.dismiss()
            }
        })
    }


}
