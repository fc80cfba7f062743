// Part of the stand-in backend server (see StandInServer.kt): the route registry.
package standin.server

import java.io.File
import java.net.JarURLConnection

/**
 * Path -> handler. Each part adds its paths in its own file of this package, named Routes<Part>.kt,
 * holding `object Routes<Part> : Routes.Part { override fun add(r: Routes) { r.on("a/b") { ... } } }`;
 * discover() finds every such class, so no part touches another's file. A handler returns the
 * reply's data (a JsonElement, a Map, a List, a bean; null = none) or calls fail(code, msg).
 * Paths are matched without a leading '/', whatever the method (the app calls some both ways).
 */
class Routes {
    interface Part { fun add(r: Routes) }

    private val map = HashMap<String, Call.() -> Any?>()

    fun on(vararg paths: String, handler: Call.() -> Any?) {
        for (p in paths) if (map.put(StandInServer.norm(p), handler) != null) System.err.println("standin server: $p has two routes, the later one answers")
    }

    operator fun get(path: String) = map[path]

    companion object {
        private const val DIR = "standin/server"

        fun discover(r: Routes) {
            val names = list { it.matches(Regex("Routes[A-Z]\\w*\\.class")) }
            for (n in names) {
                val c = Class.forName("standin.server." + n.removeSuffix(".class"), true, Routes::class.java.classLoader)
                if (!Part::class.java.isAssignableFrom(c)) continue
                val part = runCatching { c.getField("INSTANCE").get(null) }.getOrNull() ?: c.getDeclaredConstructor().newInstance()
                (part as Part).add(r)
            }
            if (names.isEmpty()) System.err.println("standin server: no Routes*.class found under $DIR")
        }

        /** Names of the files in this package (classes and the world's JSON) on the class path. */
        fun list(filter: (String) -> Boolean): List<String> {
            val out = sortedSetOf<String>()
            for (url in Routes::class.java.classLoader.getResources(DIR)) {
                when (url.protocol) {
                    "file" -> File(url.toURI()).list()?.let { out.addAll(it) }
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                        .map { it.name }.filter { it.startsWith("$DIR/") && it.indexOf('/', DIR.length + 1) < 0 }
                        .forEach { out.add(it.substringAfterLast('/')) }
                }
            }
            return out.filter(filter)
        }
    }
}
