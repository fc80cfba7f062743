/*
 * Reads and builds the JSON envelope for encrypted IM messages, in which method is "encrypted",
 * rsaSignature holds the key and aseSignature holds the payload. tryDecrypt unwraps and decrypts
 * an incoming envelope. The two provide functions build request and response envelopes from values
 * that are already encrypted.
 */
package com.rendalia.tianmi.main.see.tools

import com.rendalia.tianmi.bean.studio.im.IMReqInfo
import com.rendalia.tianmi.bean.studio.im.IMRespInfo
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.decrypt

object IMMessageDecryptHelper {

    private const val METHOD = "method"
    private const val ENCRYPTED = "encrypted"
    private const val RSA_SIGNATURE = "rsaSignature"
    private const val ASE_SIGNATURE = "aseSignature"

    fun tryDecrypt(encrypted: String?): String? {
        if (encrypted == null) {
            return null
        }
        // Returns null for null input, for a method other than "encrypted" and for a missing
        // field. Any exception while parsing, reading a field as a string or decrypting is printed
        // and also yields null.
        try {
            val msgObject = Injections.jsonParser.parse(encrypted).asJsonObject

            if (!msgObject.has(METHOD)) {
                return null
            }

            val method = msgObject[METHOD].asString
            if (method != ENCRYPTED) {
                return null
            }

            if (!msgObject.has(RSA_SIGNATURE) || !msgObject.has(ASE_SIGNATURE)) {
                return null
            }

            val key = msgObject[RSA_SIGNATURE].asString
            val content = msgObject[ASE_SIGNATURE].asString

            // The aseSignature value is passed as the content and the rsaSignature value as the
            // key.
            return decrypt(content, key)

        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null if either value is null; no check is made on what the strings contain.
     */
    fun provideEncryptedMessageReq(aseSignature: String?, rsaSignature: String?): IMReqInfo? {
        if (aseSignature == null) {
            return null
        }
        if (rsaSignature == null) {
            return null
        }

        return IMReqInfo(
                method = ENCRYPTED,
                rsaSignature = rsaSignature,
                aseSignature = aseSignature
        )
    }

    fun provideEncryptedMessageResp(aseSignature: String?, rsaSignature: String?): IMRespInfo? {
        if (aseSignature == null) {
            return null
        }
        if (rsaSignature == null) {
            return null
        }

        return IMRespInfo(
                method = ENCRYPTED,
                rsaSignature = rsaSignature,
                aseSignature = aseSignature
        )
    }
}
