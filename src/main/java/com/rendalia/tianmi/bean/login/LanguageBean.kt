/*
 * Describes one country entry for an index-bar list, keyed on the country name. Language and area
 * code are fixed values, while the other fields vary; webLanguage and areaCodeWithAdd derive
 * display strings from them.
 */
package com.rendalia.tianmi.bean.login

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class LanguageBean : BaseIndexPinyinBean() {
    /**
     * id : 1
     * language : zh_CN
     * areaCode : 86
     * countryName : China;
     */
    private var id: String? = null

    //语言
    val language = "zh_CN"

    //区号
    val areaCode = "86"

    //国家
    var countryName: String? = "China"

    //国旗网络图片地址
    var countryImage: String? = null

    //是否是模拟的最近选中的国家地区
    var lastSelected = false

    var region: String? = null
        private set


    /**
     * Returns countryName, or an empty string when it is null, as the text BaseIndexPinyinBean
     * indexes.
     */
    override fun getTarget(): String {
        return countryName ?: ""
    }

    // an empty id falls back to the default id
    fun getId(): String? {
        // Only an empty string is replaced; a null id is returned as null.
        if (id?.length == 0) {
            id = "1"
        }
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun setRegion() {
        region = this.region
    }

    /**
     * Checks run in order: an empty language gives en_US, three listed locales pass through, then
     * region "0" maps to ar_SA, so zh_CN with region "0" yields ar_SA.
     */
    val webLanguage: String
        get() {
            if (language.isEmpty()) {
                return "en_US"
            }
            if ("id_ID".equals(language, ignoreCase = true)) { //印度尼西亚
                return language
            }
            if ("tr_TR".equals(language, ignoreCase = true)) { //土耳其
                return language
            }
            if ("vi_VN".equals(language, ignoreCase = true)) { //越南
                return language
            }
            if ("0".equals(region, ignoreCase = true)) { //沙特
                return "ar_SA"
            }
            return language
        }

    /**
     * With areaCode "86" this gives "+86"; an empty code gives "" rather than a bare "+".
     */
    val areaCodeWithAdd: String
        get() = if (areaCode.isEmpty()) {
            ""
        } else {
            "+$areaCode"
        }

    override fun toString(): String {
        return "CountryCode{" +
                "id='" + id + '\'' +
                ", language='" + language + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", countryName='" + countryName + '\'' +
                '}'
    }

    companion object {
        const val default_id = "1"
        private const val TAG = "CountryCode"
    }
}
