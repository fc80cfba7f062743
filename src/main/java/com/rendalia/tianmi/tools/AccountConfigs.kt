/*
 * Keeps the account configuration in memory, backed by a JSON string stored under key account in
 * folder yo_account. get loads and caches it on first use, put replaces both copies, and getItem
 * finds one entry by its type.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.bean.AccountConfigBean
import com.rendalia.tianmi.bean.ConfigItemBean
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

object AccountConfigs {
    
    private const val KEY = "account"
    private const val FOLDER = "yo_account"

    private var cache: AccountConfigBean? = null

    fun get(): AccountConfigBean? {
        if (cache != null) {
            return cache
        }

        val readString = spReadString(KEY, FOLDER)
        // An absent or empty stored string returns null without filling the cache, so the next
        // call reads storage again.
        if (readString == null || readString.isEmpty()) {
            return null
        }
        cache = fromJson(readString, AccountConfigBean::class.java)
        return cache
    }

    fun put(accountConfigBean: AccountConfigBean) {
        cache = accountConfigBean

        log("xxx save LoginType $accountConfigBean")
        spWrite(KEY, toJson(accountConfigBean), FOLDER)
    }

    fun getItem(key: String): ConfigItemBean? {
        return get()?.configList?.firstOrNull {
            it.type == key
        }
    }
}
