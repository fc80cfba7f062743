/*
 * Holds two nullable signature strings, rsaSignature and aseSignature.
 */
package com.rendalia.tianmi.bean.studio.audio

data class EncryptedInfo(
    val rsaSignature: String?,
    val aseSignature: String?
)
