/*
 * Holds two nullable signature strings; the class is marked deprecated.
 */
package com.rendalia.tianmi.bean

@Deprecated("")
data class EncryptedInfo(
    val rsaSignature: String?,
    val aseSignature: String?
)
