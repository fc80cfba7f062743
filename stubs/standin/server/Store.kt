// Part of the stand-in backend server (see StandInServer.kt): stands in for the file store (UCloud
// UFile) that UploadFileUtil puts files in through the served SDK. The test harness's SDK client
// sends the store's requests here as "ufile/<bucket>.<region>.<proxySuffix>/<key>".
package standin.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.security.MessageDigest
import java.util.Base64

object Store {
    /**
     * A put keeps the file in the world's storeFiles and answers 200 with its ETag, as the store
     * does; a bucket or public key (Authorization "UCloud <publicKey>:<signature>") other than the
     * world's account's (accountConfig.ucAccount) is refused with the store's error body.
     */
    fun answer(world: World, req: RecordedRequest, path: String): MockResponse {
        val bucket = path.removePrefix("ufile/").substringBefore('.')
        val key = path.substringAfter('/').substringAfter('/')
        val store = synchronized(world) { world.data.getAsJsonObject("accountConfig")?.getAsJsonObject("ucAccount") }
        // Only the public key is checked, never the signature after ':', which UFile verifies.
        val publicKey = req.getHeader("authorization")?.removePrefix("UCloud ")?.substringBefore(':')
        if (store == null || store["bucket"].asString != bucket || store["publicKey"].asString != publicKey)
            return MockResponse().setResponseCode(403).setBody("""{"RetCode":-148643,"ErrMsg":"no permission"}""")
        // Every method is kept as a put; UFile answers GET with the file.
        val bytes = req.body.readByteArray()
        synchronized(world) {
            world.add("storeFiles", JsonObject().apply {
                addProperty("bucket", bucket); addProperty("key", key); addProperty("type", req.getHeader("Content-Type"))
                addProperty("size", bytes.size); addProperty("data", Base64.getEncoder().encodeToString(bytes))
            })
        }
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        return MockResponse().setHeader("ETag", "\"$md5\"")
    }
}
