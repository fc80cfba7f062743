/*
 * Holds the push app key and secret. Each is stored as a JSON EncryptedInfo string and turned into
 * plain text by decrypt when the object is first accessed.
 */
package com.rendalia.tianmi.main.push

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.tools.others.decrypt
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log

object PushConstants {
    private const val encryptedKey = "{\"aseSignature\":\"9DG1xP6N-S_z-ZExrnQfnw==\",\"rsaSignature\":\"MDCOQqO2l8kmzXVR8MrnucLpHIDi7+GXovE5lhg7VFdtvb6P2wvKYM2ZsH6yIJ+Lq1Kss/V37w9UWGRBlVvmhQ==\"}"
    private const val encryptedSecret = "{\"aseSignature\":\"6MnhKbsCLXlgtR9mjrQOn9WFSF4s2IKPV4PH1m01Ggh3Ls7kaqvuQxBjcqWT8ZN5\",\"rsaSignature\":\"OCr04KcCBj1nGsLh77UIw91E0haOmoFeL6iMcdNUbn7cVkAi09cIWk4AVi1mX8jIhkRBRzejTqugDI5UkvGGvg==\"}"

    /**
     * Set in the object's initializer, so a parse or decrypt failure throws on first access to
     * PushConstants.
     */
    val appKey: String = localKey()

    val appSecret: String = localSecret()

    private fun localKey(): String {
        // Parses the JSON and passes both fields to decrypt; a null from fromJson, either field or
        // decrypt stops with a NullPointerException through the !! checks.
        val info = encryptedKey.fromJson(EncryptedInfo::class.java)!!
        val result = decrypt(info.aseSignature!!, info.rsaSignature!!)!!
        // Logs only that decryption ran, never the value.
        log("PushConstants localKey decrypted")
        return result
    }

    private fun localSecret(): String {
        val info = encryptedSecret.fromJson(EncryptedInfo::class.java)!!
        val result = decrypt(info.aseSignature!!, info.rsaSignature!!)!!
        log("PushConstants localSecret decrypted")
        return result
    }
}
