package com.rendalia.tianmi.basic.api

import okhttp3.Headers
import okhttp3.Response

class HttpHeaders  {


    companion object {

         /**
          * Codes 1xx, 204 and 304 have no body by status alone; every other code is treated as
          * having one.
          */
         fun hasBody(response: Response): Boolean {
            // HEAD requests never yield a body regardless of the response headers.
            if (response.request.method == "HEAD") {
                return false
            }
            val code: Int = response.code
            if ((code < 100 || code >= 200) && code != 204 && code != 304) {
                return true
            }
            // If the Content-Length or Transfer-Encoding headers disagree with the
            // response code, the response is malformed. For best compatibility, we
            // honor the headers.
            return (contentLength(response) != -1L
                    || "chunked".equals(response.header("Transfer-Encoding"), ignoreCase = true))
        }

        private fun contentLength(response: Response): Long {
            return contentLength(response.headers)
        }

        private fun contentLength(headers: Headers): Long {
            return stringToLong(headers.get("Content-Length"))
        }

        /**
         * A missing or non-numeric Content-Length becomes -1, meaning unknown.
         */
        private fun stringToLong(s: String?): Long {
            if (s == null) return -1
            return try {
                s.toLong()
            } catch (e: NumberFormatException) {
                -1
            }
        }
    }
}
