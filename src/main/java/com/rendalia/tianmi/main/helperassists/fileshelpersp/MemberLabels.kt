/*
 * Fetches member label lists from the API, stores them as one JSON list, and maps a caller's label
 * ids to their label type ids for a language. requestMemberLabelList saves the response with put
 * and then calls initLabelName, which reads back through get, so the listener sees the data just
 * stored. There is no in-memory cache, and each get parses storage again.
 */
package com.rendalia.tianmi.main.helperassists.fileshelpersp

import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.LabelInfoBean
import com.rendalia.tianmi.bean.personal.MemberLabelListBean
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken

object MemberLabels {

    private const val FOLDER = "member_label"
    private const val KEY = "member_label"

    fun put(memberLabelBeenList: List<MemberLabelListBean>) {
        // The lists for all languages go into one entry, replacing whatever was stored before.
        spWrite(KEY, memberLabelBeenList.toJson(), FOLDER)
    }

    fun get(language: String): MemberLabelListBean? {
        val s = spReadString(KEY, FOLDER)
        if (s != null) DebugLog.d("标签b$s")
        if (s.isNullOrEmpty()) return null
        val memberLabelBeen = fromJson<List<MemberLabelListBean>>(
            s,
            object : TypeToken<List<MemberLabelListBean>>() {}.type
        )

        // Picks the first entry whose labelLanguage equals the argument, or null when none matches
        // or parsing gives no list.
        return memberLabelBeen.orEmpty().firstOrNull { it.labelLanguage == language }
    }

    fun clear() {
        // An empty string makes get return null instead of parsing.
        spWrite(KEY, "", FOLDER)
    }

    fun requestMemberLabelList(
        owner: LifecycleOwner,
        ids: List<Int>?,
        listener: (MutableMap<LabelInfoBean, Int>) -> Unit
    ) {
        // With null or empty ids no request is made and the listener is never called.
        if (ids.isNullOrEmpty()) return

        // The language is read before the request, so the lookup after the response uses the
        // locale from the time of this call.
        val languageCode = LanguageUtils.getAppLocale().language

        getApi().memberLabelList(SharedPreferencesUtils.getInstance().readUidAndToken()[1])
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<MutableList<MemberLabelListBean>>(owner) {
                override fun onNext(t: MutableList<MemberLabelListBean>) {
                    // An empty response leaves the stored labels unchanged and skips the listener.
                    if (t.isNotEmpty()) {
                        put(t)

                        initLabelName(ids, languageCode, listener)
                    }
                }
            })
    }

    fun initLabelName(
        ids: List<Int>?,
        languageCode: String,
        listener: (MutableMap<LabelInfoBean, Int>) -> Unit
    ) {
        // Maps each matched label to the id of the type it sits under; for example, ids [3] with
        // label 3 under type 10 gives {label 3 → 10}, and a label found under two types keeps the
        // later one.
        val mutableMapOf = mutableMapOf<LabelInfoBean, Int>()

        val memberLabelBean = get(languageCode)
        memberLabelBean?.labelTypes?.forEach {
            it.labels?.forEach { item ->
                if (ids?.indexOf(item.id)!! >= 0) {
                    mutableMapOf[item] = it.labelTypeId
                }
            }
        }

        // The listener runs whenever a bean exists for the language, even when the map is empty;
        // with no bean there is no callback.
        if (memberLabelBean != null) {
            listener(mutableMapOf)
        }
    }
}
