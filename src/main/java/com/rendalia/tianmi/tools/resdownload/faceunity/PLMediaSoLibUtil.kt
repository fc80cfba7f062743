/*
 * Installs the native libraries from a downloaded resource into a private app directory and loads
 * them. activeLibsToSystem copies the files for the device's ABI into the lazily created libs
 * directory, then calls loadLibrary, which loads two fixed files from that same directory.
 */
package com.rendalia.tianmi.tools.resdownload.faceunity

import android.os.Build
import com.rendalia.tianmi.tools.file.FileUtil
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.logE
import com.rendalia.tianmi.tools.resdownload.getMd5
import com.rendalia.tianmi.tools.resdownload.entry.AsyncResEntry
import java.io.File

object PLMediaSoLibUtil {

    /**
     * Devices listing arm64-v8a get that folder; all others, x86-only ones included, fall back to
     * armeabi-v7a.
     */
    private fun getAbiType(): String {
        return if (Build.SUPPORTED_ABIS.contains("arm64-v8a")) {
            "arm64-v8a"
        } else {
            "armeabi-v7a"
        }
    }

    private val systemLibDir: File
            by lazy {
                getAppContext().getDir("libs", 0 /*Context.MODE_PRIVATE*/)
            }

    fun activeLibsToSystem(PLMediaData: AsyncResEntry): Boolean {
        log("AsyncResHelper activeLibsToSystem $PLMediaData")
        // If the resource directory cannot be listed or has no folder named for the ABI, nothing
        // is copied and loading still runs against whatever is already installed.
        PLMediaData.localMirrorFileDir.listFiles()?.firstOrNull { it.name == getAbiType() }
            ?.let { folder ->
                folder.listFiles()?.forEach { resSo ->
                    File(systemLibDir.absolutePath, resSo.name).also { localSo ->
                        if (localSo.exists()) {
                            // An installed copy whose MD5 differs from the downloaded file is
                            // removed so the check below copies it again; a matching copy is kept
                            // and not copied.
                            if (localSo.getMd5() != resSo.getMd5()) {
                                logE("AsyncResHelper activeLibsToSystem delete file $resSo")
                                localSo.delete()
                            }
                        }
                        if (!localSo.exists()) {
                            FileUtil.copyFile(resSo, localSo.absolutePath)
                        }
                    }
                }
            }
        log("AsyncResHelper PLMediaSo loadLibrary start...")
        val loadResult = loadLibrary()
        logE("AsyncResHelper PLMediaSo loadLibrary result $loadResult")
        return loadResult
    }


    fun loadLibrary(): Boolean {
        val libqcOpenSSL = File(systemLibDir.absolutePath, "libqcOpenSSL.so")
        val libQPlayer = File(systemLibDir.absolutePath, "libQPlayer.so")
        try {
            System.load(libqcOpenSSL.absolutePath)
            System.load(libQPlayer.absolutePath)
            logE("AsyncResHelper System.load successInit")
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
            // On any load failure both files are deleted, so the next activeLibsToSystem call
            // copies them fresh from the resource.
            libqcOpenSSL.delete()
            libQPlayer.delete()
            logE("AsyncResHelper System.load failure ${e.message}")
        }
        return false
    }

}
