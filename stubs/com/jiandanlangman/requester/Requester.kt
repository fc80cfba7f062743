// Stand-in for the Requester HTTP client (com.jiandanlangman.requester, not served by Maven Central), on OkHttp 4 and Gson.
package com.jiandanlangman.requester

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

interface ParsedData

enum class ErrorCode { NO_ERROR, NO_RESPONSE_DATA, REQUEST_FAILED, PARSE_DATA_ERROR, CUSTOM_ERROR }

// Covariant in T (it is only read): a listener for a general envelope takes a subclass's response.
data class Response<out T>(
    val requestErrorCode: ErrorCode,
    val url: String,
    val params: Map<String, String>,
    val requestTime: Long,
    val responseTime: Long,
    val responseData: String,
    val parsedData: T
)

object Requester {

    internal val gson = Gson()
    internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    internal var client = OkHttpClient()
    internal var routing = ""
    internal val globalHeaders = LinkedHashMap<String, String>()
    internal var onResponseListener: ((Response<out ParsedData>) -> Unit)? = null
    internal var logEnabled = false
    private val calls = HashMap<Any?, MutableSet<Call>>()

    /** [maxRequests]: how many requests run at once. */
    fun init(application: Application, maxRequests: Int) {
        client = client.newBuilder().dispatcher(Dispatcher().apply { this.maxRequests = maxRequests; maxRequestsPerHost = maxRequests }).build()
    }

    fun setDefaultRouting(routing: String) {
        this.routing = routing
    }

    fun setGlobalHeaders(headers: Map<String, String>) {
        globalHeaders.clear()
        globalHeaders.putAll(headers)
    }

    fun updateGlobalHeader(key: String, value: String?) {
        if (value == null) globalHeaders.remove(key) else globalHeaders[key] = value
    }

    fun setOnResponseListener(listener: ((Response<out ParsedData>) -> Unit)?) {
        onResponseListener = listener
    }

    /** [timeout] in milliseconds, for connect, read and write. */
    fun setTimeout(timeout: Int) {
        client = client.newBuilder().connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS).writeTimeout(timeout.toLong(), TimeUnit.MILLISECONDS).build()
    }

    fun showLog(show: Boolean) {
        logEnabled = show
    }

    fun get(url: String, tag: Any?) = Request("GET", url, tag)

    fun post(url: String, tag: Any?) = Request("POST", url, tag)

    fun cancelAll(tag: Any?) {
        synchronized(calls) { calls.remove(tag) }?.forEach { it.cancel() }
    }

    internal fun enqueue(tag: Any?, call: Call, callback: Callback) {
        synchronized(calls) { calls.getOrPut(tag) { HashSet() }.add(call) }
        call.enqueue(callback)
    }

    internal fun finished(tag: Any?, call: Call) = synchronized(calls) {
        calls[tag]?.let { if (it.remove(call) && it.isEmpty()) calls.remove(tag) }
    }
}

class Request internal constructor(private val method: String, private val path: String, private val tag: Any?) {

    private val params = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()
    private var body: ByteArray? = null

    fun addParam(key: String, value: Any?): Request {
        if (value != null) params[key] = value.toString()
        return this
    }

    fun addHeader(key: String, value: Any?): Request {
        if (value != null) headers[key] = value.toString()
        return this
    }

    fun setBody(body: ByteArray): Request {
        this.body = body
        return this
    }

    inline fun <reified T : ParsedData> start(noinline listener: (Response<T>) -> Unit) = start(T::class.java, listener)

    fun <T : ParsedData> start(clazz: Class<T>, listener: (Response<T>) -> Unit) {
        val url = if (path.startsWith("http")) path else (Requester.routing + path).replace(Regex("(?<!:)//+"), "/")
        val builder = okhttp3.Request.Builder()
        Requester.globalHeaders.forEach { (k, v) -> builder.header(k, v) }
        headers.forEach { (k, v) -> builder.header(k, v) }
        if (method == "GET") {
            // The query goes on as it is, not URL-encoded.
            val query = params.entries.joinToString("&") { "${it.key}=${it.value}" }
            builder.url(if (query.isEmpty()) url else url + (if (url.contains('?')) "&" else "?") + query).get()
        } else {
            val bytes = body
            builder.url(url).post(
                if (bytes != null) bytes.toRequestBody(headers["Content-Type"]?.toMediaTypeOrNull())
                else FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
            )
        }
        val requestTime = System.currentTimeMillis()
        val call = Requester.client.newCall(builder.build())
        Requester.enqueue(tag, call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Requester.finished(tag, call)
                if (!call.isCanceled()) deliver(ErrorCode.REQUEST_FAILED, "", clazz, url, requestTime, listener)
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                Requester.finished(tag, call)
                val text = try { response.use { it.body?.string() ?: "" } } catch (e: IOException) { null }
                if (call.isCanceled()) return
                when {
                    text == null -> deliver(ErrorCode.REQUEST_FAILED, "", clazz, url, requestTime, listener)
                    text.isEmpty() -> deliver(ErrorCode.NO_RESPONSE_DATA, text, clazz, url, requestTime, listener)
                    else -> deliver(ErrorCode.NO_ERROR, text, clazz, url, requestTime, listener)
                }
            }
        })
    }

    private fun <T : ParsedData> deliver(code: ErrorCode, text: String, clazz: Class<T>, url: String, requestTime: Long, listener: (Response<T>) -> Unit) {
        var errorCode = code
        var parsed: T? = null
        if (code == ErrorCode.NO_ERROR) {
            parsed = try { Requester.gson.fromJson(text, clazz) } catch (e: Exception) { null }
            if (parsed == null) errorCode = ErrorCode.PARSE_DATA_ERROR
        }
        // Without data the listener still gets an empty instance of the class asked for.
        val data = parsed ?: try { clazz.getDeclaredConstructor().newInstance() } catch (e: Exception) { Requester.gson.fromJson("{}", clazz) }
        val response = Response(errorCode, url, params, requestTime, System.currentTimeMillis(), text, data)
        if (Requester.logEnabled) Log.d("Requester", "$method $url $params -> $errorCode $text")
        Requester.mainHandler.post {
            Requester.onResponseListener?.invoke(response)
            listener(response)
        }
    }
}
