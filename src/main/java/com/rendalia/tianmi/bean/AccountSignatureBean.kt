/*
 * Holds two optional signatures; reading rsaSignature triggers a deprecation warning.
 */
package com.rendalia.tianmi.bean

data class AccountSignatureBean(
    val aseSignature: String? = null,
    @Deprecated(message = "aseSignature 是明文了")
    val rsaSignature: String? = null
)
