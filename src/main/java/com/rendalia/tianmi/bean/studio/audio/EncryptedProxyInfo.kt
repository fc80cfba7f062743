/*
 * Pairs a nullable room number with a nullable EncryptedInfo payload; either may be absent.
 */
package com.rendalia.tianmi.bean.studio.audio

data class EncryptedProxyInfo(
    val roomNo: Int?,
    val msgInfo: EncryptedInfo?,
)
