package com.rendalia.tianmi.tools.encrypted

import android.util.Base64

/** Base64 text to bytes and back (no line breaks). */
object Base64EncryptUtils {
    @JvmStatic
    fun decode(text: String?): ByteArray = Base64.decode(text ?: "", Base64.NO_WRAP)

    @JvmStatic
    fun encode(data: ByteArray?): String = Base64.encodeToString(data ?: ByteArray(0), Base64.NO_WRAP)
}
