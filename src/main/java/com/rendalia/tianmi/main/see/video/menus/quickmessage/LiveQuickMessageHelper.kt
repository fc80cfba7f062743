/*
 * Supplies the quick message list for the current app language, from a local preferences cache
 * when it is current, otherwise from a network request whose result is then cached. The list is
 * stored per language, under the data key plus the locale's language code, while a single version
 * number is kept for all languages. parseQuickMsg builds on provideMessageList to find one entry
 * by its contentKey. Results arrive only through callbacks, either at once from the cache or after
 * the request completes.
 */
package com.rendalia.tianmi.main.see.video.menus.quickmessage

import android.view.View
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.QuickMessageInfo
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

object LiveQuickMessageHelper {

    private val logger by lazy { Logger(this::class.java.simpleName) }

    private const val FOLDER = "liveQuickMessage"
    private const val KEY_VERSION = "quickMessageVersion"
    private const val KEY_DATA = "quickMessageData_"

    fun provideMessageList(owner: View, callback: (List<QuickMessageInfo>) -> Unit) {
        val KEY = KEY_DATA + LanguageUtils.getAppLocale().language
        // Reads -1 when no version was stored, so any remote version of 0 or more triggers a
        // fetch; local 3 with remote 4 fetches, while local 4 with remote 4 reuses a non-empty
        // cache.
        val localVersion = spReadInt(KEY_VERSION, -1, FOLDER)
        val remoteVersion = AppConfigs.get().roomQuickMessageVersion
        val localData = spReadString(KEY, FOLDER)?.fromJson<List<QuickMessageInfo>>()
        log("provideMessageList localVersion $localVersion remoteVersion $remoteVersion localData $localData")
        // The cached list is used only when present and not older than the remote version
        if (localData.isNullOrEmpty() || remoteVersion > localVersion) {
            api
                .commonGetQuickMessageList()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<List<QuickMessageInfo>>() {
                    override fun onNext(t: List<QuickMessageInfo>) {
                        log("provideMessageList onNext $t")
                        // The callback runs before the cache write, and the stored version is the
                        // remote value read before the request started.
                        callback(t)
                        spWrite(KEY_VERSION, remoteVersion, FOLDER)
                        spWrite(KEY, t.toJson(), FOLDER)
                    }

                    // On failure callers get an empty list and nothing is written, so the next
                    // call tries the request again.
                    override fun onError(e: Throwable) {
                        callback(emptyList())
                    }
                }.apply { bindLifecycle(owner) })
        } else {
            callback(localData)
        }
    }

    fun parseQuickMsg(owner: View?, quickMsgKey: String?, callback: (quickMsgInfo: QuickMessageInfo) -> Unit) {
        // A null owner or key returns without ever calling back.
        if (owner==null || quickMsgKey == null) {
            return
        }
        log("parseQuickMsg $quickMsgKey")
        provideMessageList(owner) {
            // If no entry has this key, including after a failed fetch that produced an empty
            // list, the callback is not called.
            val msg = it.find { it.contentKey == quickMsgKey }
            if (msg != null) {
                callback(msg)
            }
        }
    }

}
