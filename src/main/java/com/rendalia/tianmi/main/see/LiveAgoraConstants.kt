/*
 * Derives the live-streaming app id once, when the object is first loaded. It picks one of two
 * embedded JSON signatures by the stored base URL, parses it into EncryptedInfo and passes both
 * fields to decrypt. Any null along the way throws on first access to the object.
 */
package com.rendalia.tianmi.main.see

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.decrypt
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log

/**
 * 直播声网相关配置
 */
object LiveAgoraConstants {

    private const val releaseSignature =
            "{\"aseSignature\":" +
                    "\"sK0ugSsfpS7Gzw4btkK9zvoFW5txkVjq6PYfb2sW1cy7SDpxF-C-Ft5u64oupkNt\"" +
                    ",\"rsaSignature\":" +
                    "\"QU0h2Y5E+9s/pANLjgIC8g7zCO5lrcfxShFDD3u/sIwktM7Ir0PMPd6jfabuFPdotbrDgba3qvhFkDGYe+K+3A==\"}"

    /**
     * Used for every base URL other than the two compared in localId, including a null one.
     */
    private const val testSignature =
            "{\"aseSignature\":" +
                    "\"8M8grEFXiuPUv1WWm9_EwqMfUc8NP8FecnWZXnyQNNX15fl5CKS2CN9UJOHJvXOA\"" +
                    ",\"rsaSignature\":" +
                    "\"EU8Hd+kDhN4TJS9r7GYuDdCw9VBMjWeqYpAmaD7hroQgmRd1/Z9FlzlrLQD3nMechKg2z6Wb3rZX4wf4Ef1X1w==\"}"

    private fun localId(): String {

        val tag by lazy { SharedPreferencesUtils.getInstance().unioBaseUrl }

        // 非正式环境地址时使用测试签名
        val useDebugSignature = tag != "https://api-pre.app.example/" && tag != "https://api.app.example/"

        val signature: EncryptedInfo = fromJson(
                if (useDebugSignature) testSignature else releaseSignature,
                EncryptedInfo::class.java
        )!!

        val aseSignature = signature.aseSignature!!
        val rsaSignature = signature.rsaSignature!!
        // The !! here and above turn a failed parse, a missing field or a null decrypt result into
        // an exception instead of a null app id.
        val localId = decrypt(aseSignature, rsaSignature)!!
        log("agora [debug:$useDebugSignature] localId loaded")

        return localId
    }

    /**
     * Computed once during object initialisation, so a base URL changed afterwards does not change
     * appId.
     */
    val appId = localId()

}
