// Stands in for the app's backend server: an HTTP server on 127.0.0.1 (okhttp's MockWebServer)
// answering the app's paths in its envelope {code, msg, data, serverTime}, over the in-memory
// World. Routes come from the Routes*.kt files of this package (see Routes).
package standin.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/** A reply with a non-zero code, thrown by a route (Call.fail). */
class ApiError(val code: Int, msg: String?) : RuntimeException(msg)

/** One request as the routes see it: path without leading '/', query and form fields merged. */
class Call(val server: StandInServer, val method: String, val path: String,
           val params: Map<String, String>, val json: JsonElement?, val token: String?) {
    val world get() = server.world

    /** The caller: the user of the x-auth-token (or "token" field); without one or with a stale one, the app's not-logged-in code 4000. */
    val me: Int
        get() {
            val t = token?.takeIf { it.isNotEmpty() } ?: fail(4000, "请先登录")
            return world.uidOf(t) ?: fail(4000, "登录已过期，请重新登录")
        }

    fun str(k: String): String? = params[k]
    fun int(k: String, def: Int = 0): Int = params[k]?.trim()?.toIntOrNull() ?: def
    fun long(k: String, def: Long = 0): Long = params[k]?.trim()?.toLongOrNull() ?: def
    fun fail(code: Int, msg: String): Nothing = throw ApiError(code, msg)
    override fun toString() = "$method $path $params"
}

class StandInServer {
    val world = World()
    val routes = Routes().also { Routes.discover(it) }
    /** Every call answered, in order (tests read what the app sent). */
    val calls = CopyOnWriteArrayList<Call>()
    private val web = MockWebServer()
    private val active = java.util.concurrent.atomic.AtomicInteger()
    /** Requests being answered now (tests wait for 0). */
    val inFlight get() = active.get()
    @Volatile var lastActivity = 0L; private set
    lateinit var baseUrl: String; private set

    /** Starts on 127.0.0.1 (a free port) and returns the base URL "http://127.0.0.1:port/". */
    fun start(): String {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        web.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${web.port}/"
        world.baseUrl = baseUrl
        world.reset()
        return baseUrl
    }

    /** Back to the seed: world reloaded, call log cleared. */
    fun reset() { world.reset(); calls.clear() }

    private fun answer(req: RecordedRequest): MockResponse {
        active.incrementAndGet(); lastActivity = System.currentTimeMillis()
        try {
            // The raw request line: Requester GETs append their query without encoding it.
            val line = req.requestLine
            var target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' ').let { if (it <= line.indexOf(' ')) line.length else it })
            if (target.startsWith("http")) target = target.substringAfter("://").let { it.substring(it.indexOf('/').coerceAtLeast(0)) }
            val path = norm(target.substringBefore('?'))
            if (path.startsWith("img/")) return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG))
            if (path.startsWith("ufile/")) return Store.answer(world, req, path)
            val params = LinkedHashMap<String, String>()
            if (target.contains('?')) parse(target.substringAfter('?'), params, form = false)
            val type = req.getHeader("Content-Type") ?: ""
            val body = req.body.readUtf8()
            var json: JsonElement? = null
            if (type.contains("json")) json = runCatching { JsonParser.parseString(body) }.getOrNull()
            else if (body.isNotEmpty()) parse(body, params, form = true)
            val call = Call(this, req.method ?: "GET", path, params, json, req.getHeader("x-auth-token") ?: params["token"])
            calls.add(call)
            val (code, msg, data) = try {
                val route = routes[path]
                if (route == null) println("standin server: no route for $call, empty data")
                Triple(0, "ok", synchronized(world) { route?.invoke(call) })
            } catch (e: ApiError) {
                Triple(e.code, e.message, null)
            } catch (e: Exception) {
                e.printStackTrace(); Triple(-1, e.toString(), null)
            }
            return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(envelope(code, msg, data))
        } finally {
            active.decrementAndGet(); lastActivity = System.currentTimeMillis()
        }
    }

    companion object {
        val gson = GsonBuilder().create()!!

        fun norm(path: String) = path.trim().replace(Regex("/{2,}"), "/").trim('/')

        fun envelope(code: Int, msg: String?, data: Any?): String = gson.toJson(JsonObject().apply {
            addProperty("code", code); addProperty("errcode", code)
            addProperty("msg", msg); addProperty("message", msg)
            addProperty("serverTime", System.currentTimeMillis())
            if (data != null) add("data", gson.toJsonTree(data))
        })

        /** Form bodies are URL-encoded; raw queries may hold spaces, CJK or a bare '%', kept as they are. */
        private fun parse(s: String, into: MutableMap<String, String>, form: Boolean) {
            for (pair in s.split('&')) {
                if (pair.isEmpty()) continue
                val k = pair.substringBefore('='); val v = pair.substringAfter('=', "")
                into[dec(k, form)] = dec(v, form)
            }
        }

        private fun dec(s: String, form: Boolean) =
            try { URLDecoder.decode(if (form) s else s.replace("+", "%2B"), "UTF-8") } catch (e: IllegalArgumentException) { s }

        /** A 1x1 PNG for the image URLs of the seed ("{base}img/..."). */
        private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}
