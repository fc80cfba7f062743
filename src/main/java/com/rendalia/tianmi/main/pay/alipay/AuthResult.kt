/*
 * Reads the status and the result from the auth map and picks result_code out of the &-joined
 * result.
 */
package com.rendalia.tianmi.main.pay.alipay

/**
 * 支付宝授权结果: the map that AuthTask.authV2 answers; resultCode is the result_code field of its
 * result string (braces dropped when removeBrackets is set).
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    /**
     * e.g. "a=1&result_code=\"{200}\"" gives "\"{200}\"", or "200" with removeBrackets. No
     * result_code pair, or a null map, gives null.
     */
    val resultCode: String? = result?.split("&")?.firstOrNull { it.startsWith("result_code") }
        ?.substringAfter("=")?.let { if (removeBrackets) it.removePrefix("\"").removeSuffix("\"").trim('{', '}') else it }
}
