/*
 * Unpacks the match-view video zip and gives callers the path of its 1080 or 540 mp4. The zip is
 * extracted into AsyncResHelper's directory for MP4_MATCH_VIEW. Each query must run on the main
 * thread. It waits for AsyncResHelper to make that resource available, builds the file path on the
 * UI thread, and calls back only if the owner has not reached ON_STOP. The two queries differ only
 * in the file name.
 */
package com.rendalia.tianmi.main.t1v1.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.rendalia.tianmi.tools.ZipHelper
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.resdownload.AsyncResHelper
import com.rendalia.tianmi.tools.resdownload.entry.ResType

import java.io.File

object TagCloudMp4Helper {

    /** Unpacks a downloaded match-view zip where the queries below look for it. */
    fun zipToAppFilesDir(zipPath: String) {
        // apply returns the File after mkdirs, so the target directory exists before unzip writes
        // into it.
        val dir = AsyncResHelper.dir(ResType.MP4_MATCH_VIEW).apply { mkdirs() }
        ZipHelper.unzip(zipPath, dir.absolutePath)
    }

    private const val FILE_MP4_1080 = "match_video_1080.mp4"
    private const val FILE_MP4_540 = "match_video_540.mp4"

    fun queryMp4For1080(owner: LifecycleOwner, callback: (String) -> Unit) {
        // Throws IllegalArgumentException off the main thread. Lifecycle observers must also be
        // added on the main thread.
        require(isMainThread())
        // Shared by the resource callback and the observer; both read and write it only on the UI
        // thread.
        var isStopped = false
        AsyncResHelper.require(ResType.MP4_MATCH_VIEW) {
            runOnUIThread {
                // The path is built without checking that the file exists in the directory.
                val filePath = File(it.localMirrorFileDir, FILE_MP4_1080).absolutePath
                if (!isStopped) {
                    callback(filePath)
                }
            }
        }
        // Stop delivering the result once the owner has stopped
        owner.lifecycle.addObserver(object : LifecycleObserver {
            // Fires on ON_STOP, despite the method name. After that, a late result is dropped even
            // if the owner starts again.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onDestroy() {
                isStopped = true
                // Removes itself after its one use, so the owner's lifecycle stops holding it.
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Same flow as queryMp4For1080, but it returns the 540 file.
     */
    fun queryMp4For540(owner: LifecycleOwner, callback: (String) -> Unit) {
        require(isMainThread())
        var isStopped = false
        AsyncResHelper.require(ResType.MP4_MATCH_VIEW) {
            runOnUIThread {
                val filePath = File(it.localMirrorFileDir, FILE_MP4_540).absolutePath
                if (!isStopped) {
                    callback(filePath)
                }
            }
        }
        // Stop delivering the result once the owner has stopped
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onDestroy() {
                isStopped = true
                owner.lifecycle.removeObserver(this)
            }
        })
    }

}
