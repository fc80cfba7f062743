// Part of the stand-in backend server (see StandInServer.kt): what the app saves after an upload to
// the file store (Store.kt) that no other part keeps: a cover video (D4).
package standin.server

import com.google.gson.JsonObject

object RoutesStore : Routes.Part {
    override fun add(r: Routes) {
        // D4: an uploaded video ("url#width#height") joins my cover videos, in review (videoStatus 0);
        // the first one is the cover.
        r.on("member/uploadVideo") {
            val v = str("videoUrl").orEmpty().split('#')
            val first = world.rows("coverVideos").none { it["memberId"].asInt == me }
            world.add("coverVideos", JsonObject().apply {
                addProperty("memberId", me); addProperty("id", world.nextId("coverVideos")); addProperty("type", 101)
                addProperty("videoStatus", 0); addProperty("videoUrl", v[0]); addProperty("isCoverVideo", if (first) 1 else 0)
                addProperty("videoWidth", v.getOrNull(1)?.toIntOrNull() ?: 0); addProperty("videoHeight", v.getOrNull(2)?.toIntOrNull() ?: 0)
            })
            null
        }
    }
}
