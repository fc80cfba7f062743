/*
 * Treats any configured base URL other than the pre-release and production addresses as a test
 * environment.
 */
package com.rendalia.tianmi.tools.others

object DevHelper {

    /**
     * 是否是测试环境（试用）
     */
    fun isTestDomain(): Boolean {
        return with(SharedPreferencesUtils.getInstance().unioBaseUrl) {
            this != "https://api-pre.app.example/"//预发布
                    && this != "https://api.app.example/"//正式
        }
    }

}
