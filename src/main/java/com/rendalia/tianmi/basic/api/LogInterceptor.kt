/*
 * Builds a text block describing an HTTP exchange: request line and body, then status, elapsed
 * time and response body. The block is stamped with wall-clock time and written to LogRecordUtil
 * under appLogApi and to log. A body is printed only when it is present, not content-encoded and
 * judged plaintext by isPlaintext; otherwise a size note replaces it. The response body is
 * buffered and read through a clone, so the caller still gets it unread. A failed proceed is
 * recorded and rethrown.
 */
package com.rendalia.tianmi.basic.api

import com.rendalia.tianmi.tools.timeDesc
import com.rendalia.tianmi.tools.logger.LogRecordUtil
import com.rendalia.tianmi.tools.others.log

import java.io.EOFException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import okhttp3.Connection
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource

class LogInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val sbRequest = StringBuilder( "Request: requestBody----\n")
        val requestBody = request.body != null
        val connection: Connection? = chain.connection()
        val requestStartMessage = ("--> "
                + request.method
                + ' '.toString() + request.url
                + if (connection != null) " " + connection.protocol() else "")
        sbRequest.append(requestStartMessage).append("\n")
        if (!requestBody) {
            sbRequest.append("--> END ").append(request.method).append("\n")
        } else if (bodyEncoded(request.headers)) {
            sbRequest.append("--> END ")
                .append(request.method)
                .append(" (encoded body omitted)").append("\n")
        } else {
            // Copies the request body into a local buffer so it can be inspected as text.
            val buffer = Buffer()
            request.body!!.writeTo(buffer)
            // The charset defaults to UTF-8 and is replaced by the Content-Type charset parameter
            // when one is present.
            var charset = UTF8
            val contentType: MediaType? = request.body!!.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            if (isPlaintext(buffer)) {
                sbRequest.append(bodyDecode(buffer.readString(charset)))
                sbRequest.append("\n")
                // contentLength() reports -1 when the body does not know its length, so this note
                // can read "(-1-byte body)".
                sbRequest.append("--> END ")
                    .append(request.method)
                    .append(" (")
                    .append(request.body!!.contentLength())
                    .append("-byte body)").append("\n")
            } else {
                sbRequest.append("--> END ")
                    .append(request.method)
                    .append(" (binary ")
                    .append(request.body!!.contentLength())
                    .append("-byte body omitted)").append("\n")
            }
        }
        sbRequest.append("Response:\n")
        var response: Response
        // Timing covers only chain.proceed, meaning the rest of the chain plus the network, not
        // the request logging above.
        val startNs = System.nanoTime()
        // On failure the partial block, holding the request and the exception, is recorded before
        // the same exception is rethrown to the caller.
        response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            sbRequest.append("<-- HTTP FAILED: ").append(request.url).append(" ").append(e).append("\n")
            val logStr = "\n\n\n${System.currentTimeMillis().timeDesc("yyyy-MM-dd HH:mm:ss")}\n $sbRequest"
            LogRecordUtil.record("appLogApi", logStr)
            log(logStr)
            throw e
        }
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody: ResponseBody = response.body!!
        // Taken before buffering, this is the header-declared length, or -1 when unknown. Only the
        // value 0 suppresses printing below.
        val contentLength: Long = responseBody.contentLength()
        sbRequest.append("<-- ")
            .append(response.code)
            .append(if (response.message.isEmpty()) "" else " " + response.message)
            .append(' ')
            .append(response.request.url)
            .append(" (")
            .append(tookMs)
            .append("ms")
            .append(')').append("\n")
        if (!HttpHeaders.hasBody(response)) {
            sbRequest.append("<-- END HTTP").append("\n")
        } else if (bodyEncoded(response.headers)) {
            sbRequest.append("<-- END HTTP (encoded body omitted)").append("\n")
        } else {
            val source: BufferedSource = responseBody.source()
            // Requesting Long.MAX_VALUE pulls the whole body into the source's internal buffer.
            // Reading that buffer directly would consume bytes the caller still needs, so a clone
            // is read instead.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer: Buffer = source.buffer
            var charset = UTF8
            val contentType: MediaType? = responseBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            if (!isPlaintext(buffer)) {
                sbRequest.append("<-- END HTTP (binary ")
                    .append(buffer.size)
                    .append("-byte body omitted)").append("\n")
                return response
            }
            // A declared length of 0 skips printing, while -1 (unknown, e.g. chunked) still prints
            // the buffered text.
            if (contentLength != 0L) {
                val clone: Buffer = buffer.clone()
                sbRequest.append(bodyDecode(clone.readString(charset)))
                sbRequest.append("\n")
            }
            sbRequest.append("<-- END HTTP (")
                .append(buffer.size)
                .append("-byte body)").append("\n")
        }
        val logStr = "\n\n\n${System.currentTimeMillis().timeDesc("yyyy-MM-dd HH:mm:ss")}\n $sbRequest"
        LogRecordUtil.record("appLogApi", logStr)
        log(logStr)
        return response
    }

    /**
     * A missing header or "identity" means the body is logged as-is; any other value is treated as
     * encoded.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding: String? = headers.get("Content-Encoding")
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    private fun bodyDecode(body: String): String {
        return body
    }


    companion object{

        private val UTF8 = Charset.forName("UTF-8")

        /**
         * Samples at most the first 64 bytes and decodes at most 16 code points from them. An ISO
         * control character other than whitespace, such as NUL, marks the buffer as binary, while
         * tab, newline and carriage return pass. Example: a body starting {"a":1} passes, and an
         * empty buffer passes because the loop breaks at once.
         */
        fun isPlaintext(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                // A 10-byte buffer copies 10 bytes, and a 1000-byte buffer copies 64. copyTo
                // leaves the source buffer's bytes in place.
                val byteCount = if (buffer.size < 64) buffer.size else 64
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint: Int = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false // Truncated UTF-8 sequence.
            }
        }
    }
}
