/*
 * Keeps the account configuration as JSON in shared-preferences storage, with an in-memory copy so
 * that reads after the first one skip parsing. put updates both the copy and storage, and the type
 * lookups read through get.
 */
package com.rendalia.tianmi.main.helperassists.fileshelpersp

import com.rendalia.tianmi.bean.AccountConfigBean
import com.rendalia.tianmi.bean.ConfigItemBean
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

object AccountConfigs {

    private const val FOLDER = "yo_account"
    private const val KEY = "account"
    private var cache: AccountConfigBean? = null

    fun get(): AccountConfigBean? {
        // Once the cache is set, storage is not read again, so changes written without put are not
        // seen here.
        if (cache != null) return cache
        val s = spReadString(KEY, FOLDER)
        // Missing or empty text returns null and leaves the cache unset, so the next call reads
        // storage again.
        if (s.isNullOrEmpty()) return null
        cache = fromJson(s, AccountConfigBean::class.java)
        return cache
    }

    fun put(accountConfigBean: AccountConfigBean) {
        cache = accountConfigBean
        log("xxx save LoginType $accountConfigBean")
        spWrite(KEY, accountConfigBean.toJson(), FOLDER)
    }

    /**
     * 获取指定类型账号配置项
     */
    fun getItemList(key: String): List<ConfigItemBean>? {
        // Keeps every item whose type equals key, in list order; it gives null when there is no
        // config or list, and an empty list when nothing matches.
        return get()?.configList?.filter { it.type == key }
    }

    /**
     * 获取指定类型账号配置项
     */
    fun getItem(key: String): ConfigItemBean? {
        val configs = get()?.configList ?: return null
        // Returns only the first match, so with two items of type "a" the earlier one wins.
        for (config in configs) {
            if (config.type == key) {
                return config
            }
        }

        return null
    }
}
