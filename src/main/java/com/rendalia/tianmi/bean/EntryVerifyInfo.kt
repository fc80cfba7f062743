/*
 * Pairs a path with the MD5 string originally recorded for it.
 */
package com.rendalia.tianmi.bean

data class EntryVerifyInfo(
    val path: String,
    val md5: String,//原有的md5值
)
