/*
 * Backs the live-room panel menus by loading the cached play-entry list into observable LiveData,
 * keeping a per-room flag map for a red dot, and sharing an app link through the system chooser.
 * Sharing first uses the cached account config. When there is none, it fetches, decodes and caches
 * the config on the IO scheduler, then builds the share intent on the main thread.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.AccountConfigBean
import com.rendalia.tianmi.bean.studio.game.LivePlayInfo
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadString

import io.reactivex.Observable

class LivePanelViewModel : ViewModel() {

    val livePlayInfo = MutableLiveData<LivePlayInfo>()
    private val moreRedPoint = MutableLiveData<Map<Int, Boolean>>()

    private fun internalShare(context: FragmentActivity, data: AccountConfigBean) {
        // Takes the value of the last ANDROID_SHARE entry. let runs on null too, so a missing
        // list, entry or value, or an empty string, falls back to the store link.
        val text = data.configList?.lastOrNull { it.type == "ANDROID_SHARE" }?.value.let {
            if (it.isNullOrEmpty()) {
                "https://play.google.com/store/apps/details?id=com.rendalia.tianmi"
            } else {
                it
            }
        }

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
    }

    fun reqRefreshUserTaskDot(roomNo: Int, display: Boolean) {
        // Builds a map from the current one, or from an empty map when unset, with display stored
        // under roomNo, and assigns it; assigning value must happen on the main thread.
        moreRedPoint.value = (moreRedPoint.value ?: emptyMap()).insertOrReplace(roomNo, display)
    }

    fun reqRoomLivePlayList() {
        runOnIOThread {
            // Reads the cached play-info JSON off the main thread. Nothing is posted when the text
            // is missing or fromJson returns null, so observers keep the previous value.
            val text = spReadString("playInfo", "sysArgs")
            if (text != null) {
                fromJson(text, LivePlayInfo::class.java)?.let {
                    // postValue is used because this runs on the IO thread.
                    livePlayInfo.postValue(it)
                }
            }
        }
    }

    fun share(context: FragmentActivity) {
        // A cached config is emitted as it is; otherwise the request result is mapped, decoded and
        // saved through AppConfigs before it reaches the observer.
        val data: Observable<AccountConfigBean> = AppConfigs.get().accountConfig?.let { Observable.just(it) } ?: api.commonAccountConfigs()
                .map(ApiResultMapTransformer())
                .map { CryptEncryptUtils.decodeConfig(it) }
                .doOnNext { AppConfigs.get().saveAccountConfig(it) }
                .subscribeOnIO()
        data.observeOnMain()
                .subscribe(object : ObserverAdapter<AccountConfigBean>() {
                    override fun onNext(t: AccountConfigBean) {
                        // Only onNext is handled; observeOnMain means the chooser starts from the
                        // main thread.
                        internalShare(context, t)
                    }
                }.apply { bindLifecycle(context) })
    }

}
