package com.rendalia.tianmi.tools.resdownload

import com.rendalia.seek.sound.tools.download.AssetsHelper
import com.rendalia.tianmi.tools.DownloadUtil
import com.rendalia.tianmi.tools.ZipHelper
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.resdownload.entry.AsyncResEntry
import com.rendalia.tianmi.tools.resdownload.entry.ResType
import java.io.File

/**
 * Resource packs fetched on demand: the server's asset list (AsyncResRemoteParams) names a zip and
 * its md5 for each type; the zip is downloaded and unpacked into a folder of its own, and a pack
 * whose md5 is unchanged is not fetched again.
 */
object AsyncResHelper {

    internal fun dir(type: ResType) = File(getAppContext().filesDir, "asyncRes/${type.name}")

    private fun stamp(type: ResType) = File(getAppContext().filesDir, "asyncRes/${type.name}.md5")

    fun isPrepared(type: ResType): Boolean = stamp(type).exists() && dir(type).exists()

    /** Fetches every pack that is out of date, so that later requires find them in place. */
    fun initializeCheck() = ResType.values().forEach { require(it) {} }

    /** Calls back with the pack once it is in place; not at all when it can't be had. */
    fun require(type: ResType, callback: (AsyncResEntry) -> Unit) {
        AsyncResRemoteParams.require { assets ->
            val asset = assets?.firstOrNull { it.functionType == type.name }
            val stamp = stamp(type)
            if (asset == null) {
                if (isPrepared(type)) callback(AsyncResEntry(type, dir(type)))
                return@require
            }
            if (stamp.exists() && stamp.readText() == asset.fileMd) {
                callback(AsyncResEntry(type, dir(type)))
                return@require
            }
            val zip = File(getAppContext().cacheDir, "${type.name}.zip")
            DownloadUtil.download(asset.fileUrl, zip) { status, _, _ ->
                when (status) {
                    DownloadUtil.Status.DOWNLOAD_SUCCESS -> {
                        // The server's md5 is in the form AssetsHelper checks for the same list.
                        if (!AssetsHelper.checkFile(zip.absolutePath, asset.fileMd)) {
                            zip.delete()
                            log("AsyncResHelper ${type.name} md5 mismatch")
                            return@download
                        }
                        dir(type).deleteRecursively()
                        dir(type).mkdirs()
                        ZipHelper.unzip(zip.absolutePath, dir(type).absolutePath)
                        zip.delete()
                        stamp.writeText(asset.fileMd)
                        callback(AsyncResEntry(type, dir(type)))
                    }
                    DownloadUtil.Status.DOWNLOAD_FAILED -> log("AsyncResHelper ${type.name} download failed")
                    else -> {}
                }
            }
        }
    }
}
