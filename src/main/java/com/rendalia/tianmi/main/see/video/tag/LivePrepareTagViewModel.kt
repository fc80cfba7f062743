/*
 * Loads the live-room label groups into tags once per ViewModel. A JSON cache in the "liveTags"
 * preferences is reused when its stored version equals AppConfigs' openLiveLabelVersion. The cache
 * is parsed on an IO thread, which is why postValue is used. On a miss the list is fetched from
 * the API and written back with the current version before being posted.
 */
package com.rendalia.tianmi.main.see.video.tag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.RoomLabelListBeen
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken

class LivePrepareTagViewModel : ViewModel() {
    val tags = MutableLiveData<List<RoomLabelListBeen>>()

    fun reqStartLiveTagInfo() {
        // Skips all work once a list has been set.
        if (tags.value != null) {
            return
        }
        // Reuse the cached tag list while its version matches the configured one
        if (spReadInt("version_live_tag", 0, "liveTags") == AppConfigs.get().openLiveLabelVersion) {
            val tag = spReadString("cache_live_tag", "liveTags")
            // A missing or empty cache falls through to the network request.
            if (tag?.isNotEmpty() == true) {
                runOnIOThread {
                    val type = object : TypeToken<List<RoomLabelListBeen>>() {}.type
                    val been: List<RoomLabelListBeen> = Injections.gson.fromJson(tag, type)
                    tags.postValue(been)
                }
                return
            }
        }
        // The second element of readUidAndToken() is passed to the request.
        api.roomLabelList(SharedPreferencesUtils.getInstance().readUidAndToken()[1]).map(
            ApiResultMapTransformer()
        ).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<List<RoomLabelListBeen>>() {
            override fun onNext(t: List<RoomLabelListBeen>) {
                // The version is saved with the JSON so the next call can check the cache against
                // it.
                spWrite("version_live_tag", AppConfigs.get().openLiveLabelVersion, "liveTags")
                spWrite("cache_live_tag", t.toJson(), "liveTags")
                tags.postValue(t)
            }

            // Errors are ignored, so tags stays unset and a later call tries the request again.
            override fun onError(e: Throwable) {
            }
        })
    }
}
