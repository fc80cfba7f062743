/*
 * Holds video selection state shared across the app and sends new dynamics through api2. Before
 * the request is sent, a loading dialog tied to the given activity is shown. The
 * ReleaseDynamicListener dismisses that dialog and passes the response code to the caller's
 * callback.
 */
package com.rendalia.tianmi.main.dynamic

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.personal.DynamicVideoBean
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

object DynamicController {


    /**
     * This is held in a singleton object, so the value stays until it is replaced, even after the
     * observing screens are gone.
     */
    val selectedVideoPath: MutableLiveData<DynamicVideoBean> = MutableLiveData()

    val videoCapturedPath: MutableLiveData<String> = MutableLiveData()


    fun releaseDynamic(
        activity: FragmentActivity,
        dynamicType: Int,
        dynamicContent: String,
        imgs: String = "",
        videoUrl: String = "",
        videoCoverPic: String = "",
        callback: (Int) -> Unit
    ) {
        // The dialog is shown before the request starts. The listener below dismisses it on
        // success and on failure.
        val loading = LoadingDialog.Builder(activity).create()
        loading.show()
        api2.releaseDynamic(
            dynamicType,
            dynamicContent,
            imgs,
            videoUrl,
            videoCoverPic,
            ReleaseDynamicListener(callback, loading)
        )
    }

}
