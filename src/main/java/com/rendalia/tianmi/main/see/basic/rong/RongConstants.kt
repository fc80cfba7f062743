package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.decrypt
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log

object RongConstants {

    private const val testSignature =
        "{\"aseSignature\":\"e1qKr2M1F_8yvmqpPQZu5g==\",\"rsaSignature\":\"QyxDinJeeAvUjv+q4Y4/5RJvNxKZ0yxJLI5kBYNjjfA1da4ZpEvZmnENd4mHFmRJjS2VyQalmbMAFJb5jSfIuA==\"}"
    private const val releaseSignature =
        "{\"aseSignature\":\"GPus1ZSHhVgcCJ0QCBYteg==\",\"rsaSignature\":\"YO8aXnvqtAMyGp4QhdxDo2HrtyXq3+JERLFzvzW4TMJkZDBQpmuJGODjP7REC2OYjd0Vp9iHiSMv0JWppcuAqQ==\"}"

    /**
     * 融云帐号
     */
    val appKey: String = localId()

    /**
     * Any null along the way (unparsable JSON, missing field, failed decrypt) throws at the first
     * !!, which fails initialization of RongConstants and thus appKey.
     */
    private fun localId(): String {
        // 预发布和正式环境使用正式签名，其余使用测试签名
        val encryptedSignature = when (SharedPreferencesUtils.getInstance().unioBaseUrl) {
            "https://api-pre.app.example/", "https://api.app.example/" -> releaseSignature
            else -> testSignature
        }
        // Only the pre-release and release base URLs pick the release signature; every other URL,
        // including an unset one, falls to the test signature.
        val encryptedInfo = encryptedSignature.fromJson(EncryptedInfo::class.java)!!
        val aseSignature = encryptedInfo.aseSignature!!
        val rsaSignature = encryptedInfo.rsaSignature!!
        val result = decrypt(aseSignature, rsaSignature)!!
        // The decrypted key is not logged, only that it was resolved.
        log("RongIMManager localId resolved")
        return result
    }
}
