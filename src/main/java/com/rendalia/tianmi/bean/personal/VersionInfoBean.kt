/*
 * Carries app version details; versionNum parses versionNo again on every read, so "12" yields 12.
 */
package com.rendalia.tianmi.bean.personal

/**
 * 用途：app版本信息
 */
data class VersionInfoBean(
        val versionNo: String? = null,  //版本号
        val minVersion: String? = null, //最小版本号
        val remark: String? = null,     //备注
        val title: String? = null,      //标题
        val linkUrl: String? = null,     //链接地址
        val isCheckChannel:Int?=0,
        ) {

        // 版本号转为数字，缺失或无法解析时为 0
        val versionNum: Int
                get() = try {
                        (versionNo ?: "0").toInt()
                } catch (e: Exception) {
                        // Dotted values like "1.2.0" throw NumberFormatException, which is printed
                        // here before the fallback.
                        e.printStackTrace()
                        0
                }
}
