package com.rendalia.tianmi.tools.encrypted

/** The phone number as the login call sends it: RSA-encrypted with the app's key, in Base64. */
object EncryptUtil {
    @JvmStatic
    fun encryptPhone(phone: String): String? = CryptEncryptUtils.encryptPhone(phone)
}
