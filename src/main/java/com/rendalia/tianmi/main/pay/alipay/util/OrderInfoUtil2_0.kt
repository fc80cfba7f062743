/*
 * Builds the auth and order parameter maps, writes a map as a url-encoded query and signs it with
 * an RSA private key. getSign and buildOrderParam take the same map. One signs the pairs sorted by
 * key in plain text, while the other writes them in map order with the values url-encoded.
 */
package com.rendalia.tianmi.main.pay.alipay.util

import android.util.Base64
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 支付宝客户端加签 (only for AliPayHelper's client-side payV2/authV2, which run when keys are set).
 */
object OrderInfoUtil2_0 {
    /**
     * rsa2 chooses sign_type RSA2 or RSA. It should match the rsa2 given to getSign so that the
     * declared type fits the signature.
     */
    fun buildAuthInfoMap(pid: String, appId: String, targetId: String, rsa2: Boolean) = mapOf(
        "app_id" to appId, "pid" to pid, "apiname" to "com.alipay.account.auth", "methodname" to "alipay.open.auth.sdk.code.get",
        "app_name" to "mc", "biz_type" to "openservice", "product_id" to "APP_FAST_LOGIN", "scope" to "kuaijie",
        "target_id" to targetId, "auth_type" to "AUTHACCOUNT", "sign_type" to if (rsa2) "RSA2" else "RSA"
    )

    /**
     * Each call reads the clock twice: timestamp as yyyy-MM-dd HH:mm:ss and out_trade_no as epoch
     * millis. So two calls made a millisecond apart give different order numbers.
     */
    fun buildOrderParamMap(appId: String, rsa2: Boolean) = mapOf(
        "app_id" to appId, "method" to "alipay.trade.app.pay", "charset" to "utf-8", "version" to "1.0",
        "sign_type" to if (rsa2) "RSA2" else "RSA",
        "timestamp" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()),
        "biz_content" to "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"0.01\",\"subject\":\"1\",\"body\":\"1\",\"out_trade_no\":\"${System.currentTimeMillis()}\"}"
    )

    /** key=url-encoded value pairs joined by &. */
    fun buildOrderParam(map: Map<String, String>) =
        map.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }

    /** sign=… over the sorted plain pairs, SHA256withRSA (RSA2) or SHA1withRSA. */
    fun getSign(map: Map<String, String>, rsaKey: String, rsa2: Boolean): String {
        // Sorted by key and not encoded, e.g. {b=2, a=1} signs the text a=1&b=2.
        val content = map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        // rsaKey must be a Base64 PKCS#8 private key; a malformed key throws here.
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)))
        val sign = Signature.getInstance(if (rsa2) "SHA256WithRSA" else "SHA1WithRSA").run {
            initSign(key)
            update(content.toByteArray())
            // NO_WRAP keeps the Base64 signature on a single line.
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        // Url-encoded because Base64 can contain +, / and =.
        return "sign=" + URLEncoder.encode(sign, "UTF-8")
    }
}
