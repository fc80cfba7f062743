/*
 * Builds a readable log block from a Response: the full request URL with its parameters, the time
 * in ms between request and response, and the raw response data.
 */
@file:JvmName("ApiLogManagerKt")

package com.rendalia.tianmi.tools.logger

import com.jiandanlangman.requester.Response

fun <T> Response<T>.string(): String {
    val sb = StringBuilder()
    sb.append(url)
    if (params.isNotEmpty()) {
        // Adds '?' unless the URL already has a query, then adds "key=value&" for each parameter.
        // For example, url "a?x=1" with {b=2} becomes "a?x=1&b=2&".
        sb.append(if (sb.contains("?")) "&" else "?")
        params.keys.forEach {
            sb.append("$it=${params[it]}")
            sb.append("&")
        }
    } else {
        // This lone '&' exists only so the shared substring below has a character to strip, which
        // leaves the bare URL.
        sb.append("&")
    }
    return "\nrequest   :  ${sb.substring(0, sb.length - 1)}\ntimeconsum:  ${responseTime - requestTime}ms\nresponse  :  ${responseData}\n\n  "
}
