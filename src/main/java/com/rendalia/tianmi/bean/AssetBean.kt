/*
 * Names a file asset by URL, name, type and checksum; version defaults to 0.
 */
package com.rendalia.tianmi.bean

data class AssetBean(
    val fileUrl: String,
    val fileName: String,
    val functionType: String,
    val fileMd: String,  // 文件md5
    val version: Int = 0
)
